package fancy.util;

import fancy.FancyPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

/**
 * The players known to the menus, the picks of the double effects, and the checks that turn a
 * menu item back into what it stands for.
 */
public class Tests {

	public static List<FancyPlayer> fancyplayers = new ArrayList<>();
	public static HashMap<FancyPlayer, ParticleEffect> first_effect = new HashMap<>();
	public static HashMap<FancyPlayer, ParticleEffect> second_effect = new HashMap<>();

	public static boolean hasEffectFromItem(ItemStack item) {
		return getEffectFromItem(item) != null;
	}

	/**
	 * The effect whose name the item bears, so "§bFireworks Spark" gives FIREWORKS_SPARK, or null.
	 */
	public static ParticleEffect getEffectFromItem(ItemStack item) {
		String name = item.getItemMeta().getDisplayName().replace("§b", "").toUpperCase().replace(' ', '_');
		for(ParticleEffect effect : ParticleEffect.values())if(effect.name().equals(name))return effect;
		return null;
	}

	public static boolean hasDyeFromItem(ItemStack item) {
		return item.getType() == Material.INK_SACK;
	}

	/**
	 * The colour of a dye from the colour menus, whose damage value is 15 minus the wool data.
	 */
	public static Color getDyeFromItem(ItemStack item) {
		return DyeColor.getByData((byte) (15 - item.getDurability())).getColor();
	}

	public static boolean hasEntityFromItem(ItemStack item) {
		return item.getType() == Material.MONSTER_EGG;
	}

	/**
	 * The creature of a spawn egg, whose damage value is the entity type id.
	 */
	public static EntityType getTypeFromItem(ItemStack item) {
		return EntityType.fromId(item.getDurability());
	}

	/**
	 * The wardrobe's pieces and the colour previews are all named "Fancy ...". An empty slot is
	 * null and is no fancy armor.
	 */
	public static boolean isFancyArmor(ItemStack item) {
		return item != null && item.hasItemMeta() && item.getItemMeta().getDisplayName() != null && item.getItemMeta().getDisplayName().startsWith("§bFancy ");
	}

}
