// Stand-in for Bukkit's Server (an interface there) and the loader behind it: it loads a plugin from its
// plugin.yml with SnakeYAML, keeps the commands that plugin.yml names, and holds the one world.
package org.bukkit;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	public final World world = new World();

	public Server() {
		Bukkit.setServer(this);
	}

	/** Creates the plugin named by the main key of a plugin.yml, keeps its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(Reader pluginYml) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(pluginYml);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String name : declared.keySet()) {
				commands.put(name.toLowerCase(), plugin);
			}
		}
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		JavaPlugin owner = commands.get(words[0].toLowerCase());
		if (owner == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		return owner.onCommand(sender, new Command(words[0].toLowerCase()), words[0], args);
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

}
