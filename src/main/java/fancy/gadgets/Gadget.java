package fancy.gadgets;

import org.bukkit.inventory.ItemStack;

/**
 * A gadget that a player holds in the gadget slot, hotbar slot 4.
 */
public abstract class Gadget {

	/**
	 * A fresh menu icon, which is also the item handed out.
	 */
	public abstract ItemStack getGUIItem();

}
