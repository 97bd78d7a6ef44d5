// Stand-in for Bukkit's InventoryHolder: whoever owns an inventory (the plugin's menus have none).
package org.bukkit.inventory;

public interface InventoryHolder {
}
