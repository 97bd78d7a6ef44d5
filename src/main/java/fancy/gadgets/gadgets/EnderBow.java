/*
 * Ender Bow gadget, with a bow as its icon and item. GadgetManager.turnOff also clears slot 5 for
 * it.
 */
package fancy.gadgets.gadgets;

import fancy.InventoryHandler;
import fancy.gadgets.Gadget;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class EnderBow extends Gadget {

	@Override
	public ItemStack getGUIItem() {
		return InventoryHandler.createItem(Material.BOW, "Ender Bow", true);
	}

}
