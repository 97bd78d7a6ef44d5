// Stand-in for Bukkit's ItemStack: type, damage value, amount and meta. Two stacks are equal when all four
// match; getItemMeta hands out a copy, and the enchantments live in the stack's own meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack implements Cloneable {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * Any meta set counts here, even one left empty by removeEnchantment; Bukkit's hasItemMeta is
	 * false when the meta holds nothing.
	 */
	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		// AIR gets a plain meta here, where Bukkit gives null.
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return meta != null && meta.enchantments.containsKey(enchantment);
	}

	/** Refuses an enchantment that does not suit this type, or a level above its highest. */
	public void addEnchantment(Enchantment enchantment, int level) {
		if (!enchantment.canEnchantItem(this) || level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment " + enchantment + " level " + level + " does not suit " + type);
		}
		addUnsafeEnchantment(enchantment, level);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		if (meta == null) {
			meta = getItemMeta();
		}
		meta.enchantments.put(enchantment, level);
	}

	public void removeEnchantment(Enchantment enchantment) {
		if (meta != null) {
			meta.enchantments.remove(enchantment);
		}
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack stack = (ItemStack) other;
		// An empty meta and no meta differ here; Bukkit counts such stacks as equal.
		return type == stack.type && durability == stack.durability && amount == stack.amount && Objects.equals(meta, stack.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability, amount, meta);
	}

	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + (amount == 1 ? "" : " x" + amount) + (meta == null ? "" : " " + meta);
	}

}
