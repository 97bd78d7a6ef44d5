package fancy.gadgets;

import fancy.PartlyFancy;
import fancy.gadgets.gadgets.EnderBow;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GadgetManager {

	public static HashMap<Player, Gadget> usingGadget = new HashMap<>();

	/**
	 * Takes the gadget back out of slot 4, and the Ender Arrow out of slot 5 for the Ender Bow.
	 * Unless silent, the player is told.
	 */
	public static void turnOff(Player player, boolean silent) {
		Gadget gadget = usingGadget.remove(player);
		if(gadget != null){
			player.getInventory().setItem(4, new ItemStack(Material.AIR, 1));
			if(gadget instanceof EnderBow)player.getInventory().setItem(5, new ItemStack(Material.AIR, 1));
		}
		if(!silent)player.sendMessage(PartlyFancy.prefix+(gadget == null ? "§cYou are not using a gadget!" : "§bYou have turned off your gadget!"));
	}

}
