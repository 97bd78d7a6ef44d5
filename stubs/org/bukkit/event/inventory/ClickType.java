// Stand-in for Bukkit's ClickType: the kinds of click that the console can make.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, SHIFT_LEFT, DROP, NUMBER_KEY
}
