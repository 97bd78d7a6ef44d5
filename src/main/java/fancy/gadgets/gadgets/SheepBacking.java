/*
 * Sheep Backing gadget, whose menu icon and handed-out item is wool named Sheep Backing.
 */
package fancy.gadgets.gadgets;

import fancy.InventoryHandler;
import fancy.gadgets.Gadget;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SheepBacking extends Gadget {

	@Override
	public ItemStack getGUIItem() {
		return InventoryHandler.createItem(Material.WOOL, "Sheep Backing", true);
	}

}
