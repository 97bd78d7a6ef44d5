// Stand-in for the FireworkBuilder plugin, which the menu's Firework Builder button calls through its
// createfw command. It only tells the sender that the command ran.
package standin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class FireworkBuilder extends JavaPlugin {

	static final String PLUGIN_YML = "name: FireworkBuilder\nmain: standin.FireworkBuilder\nversion: '1.0'\ncommands:\n  createfw: {}\n";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage("[FireworkBuilder stand-in] /" + label + " ran.");
		return true;
	}

}
