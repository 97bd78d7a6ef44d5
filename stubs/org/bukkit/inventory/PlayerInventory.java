// Stand-in for Bukkit's PlayerInventory: slots 0 to 35, then the armour slots, boots at 36 to helmet at 39.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(40, "container.inventory");
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public void setHelmet(ItemStack helmet) {
		setItem(39, helmet);
	}

	public void setChestplate(ItemStack chestplate) {
		setItem(38, chestplate);
	}

	public void setLeggings(ItemStack leggings) {
		setItem(37, leggings);
	}

	public void setBoots(ItemStack boots) {
		setItem(36, boots);
	}

}
