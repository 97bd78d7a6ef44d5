// Stand-in for Bukkit's ItemMeta (an interface there): display name, lore, enchantments and, for leather,
// the colour. Equal when all of them match.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	Color color;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		// Keeps the caller's list itself, so a clone shares it; Bukkit's meta copies the lore when
		// it is set.
		this.lore = lore;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchantments = new LinkedHashMap<>(enchantments);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemMeta)) {
			return false;
		}
		ItemMeta meta = (ItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && enchantments.equals(meta.enchantments) && Objects.equals(color, meta.color);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, enchantments, color);
	}

	@Override
	public String toString() {
		return "\"" + displayName + "\"" + (lore == null ? "" : " lore " + lore) + (enchantments.isEmpty() ? "" : " enchantments " + enchantments) + (color == null ? "" : " colour " + color);
	}

}
