// Stand-in for Bukkit's Enchantment: the two that the plugin uses, with the highest level and the item
// types that a safe addEnchantment accepts.
package org.bukkit.enchantments;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Enchantment {

	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1, Material.BOW);
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS", 3);

	private final String name;
	private final int maxLevel;
	private final List<Material> targets;

	private Enchantment(String name, int maxLevel, Material... targets) {
		this.name = name;
		this.maxLevel = maxLevel;
		this.targets = Arrays.asList(targets);
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchantItem(ItemStack item) {
		return targets.contains(item.getType());
	}

	@Override
	public String toString() {
		return name;
	}

}
