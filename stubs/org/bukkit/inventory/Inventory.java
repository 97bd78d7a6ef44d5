// Stand-in for Bukkit's Inventory (an interface there): numbered slots under a title. An empty slot
// reads null, an AIR stack empties its slot, and a slot keeps a copy of the stack put into it.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {

	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(contents).contains(item);
	}

}
