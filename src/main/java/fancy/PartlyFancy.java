package fancy;

import fancy.util.Tests;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PartlyFancy extends JavaPlugin {

	public static PartlyFancy instance;
	public static String prefix = "§8[§bPartlyFancy§8] §r";

	/**
	 * The FireworkBuilder plugin when the server has it, else null.
	 */
	public static Plugin getFireworkBuilder() {
		return Bukkit.getServer().getPluginManager().getPlugin("FireworkBuilder");
	}

	@Override
	public void onEnable() {
		instance = this;
		getServer().getPluginManager().registerEvents(new InventoryEvents(), this);
	}

	/**
	 * The fancy command registers the player's FancyPlayer once, so that every menu click finds
	 * the same one, and opens the first effect menu.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = (Player) sender;
		boolean known = false;
		for(FancyPlayer fplayer : Tests.fancyplayers)if(fplayer.player.getName().equals(player.getName()))known = true;
		if(!known)Tests.fancyplayers.add(new FancyPlayer(player));
		InventoryHandler.openMainInventory(player, false);
		return true;
	}

}
