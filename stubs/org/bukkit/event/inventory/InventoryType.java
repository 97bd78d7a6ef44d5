// Stand-in for Bukkit's InventoryType: here only its SlotType, the kind of slot clicked.
package org.bukkit.event.inventory;

public class InventoryType {

	public enum SlotType {
		ARMOR, CONTAINER, QUICKBAR
	}

}
