// Stand-in console for the stand-in server in stubs/: it starts the server with one player, loads the plugin
// from its plugin.yml, and reads lines from standard input as that player's actions.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Console {

	static final String LINES = "Lines: /<command> [args], click <slot>, inv <slot>, armor <helmet|chestplate|leggings|boots>"
			+ " (each of these three may end in shift, drop or key <1-9>), give <slot> <MATERIAL>, op, perm <node>, tick <n>, show";
	private static final String[] ARMOR = {"boots", "leggings", "chestplate", "helmet"};

	public final Server server = new Server();
	public final Player player = new Player("Steve", new Location(server.world, 0, 64, 0, 0, 0));

	/** Starts the server with the plugin from plugin.yml, and FireworkBuilder when asked to. */
	public Console(boolean fireworkBuilder) throws ReflectiveOperationException {
		if (fireworkBuilder) {
			server.loadPlugin(new StringReader(FireworkBuilder.PLUGIN_YML));
		}
		server.loadPlugin(new InputStreamReader(Console.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console(args.length > 0 && args[0].equalsIgnoreCase("fireworkbuilder"));
		System.out.println("Stand-in server started; " + console.player.getName() + " joined. " + LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			console.run(line);
		}
	}

	/** Runs one line of input, as the player would act. */
	public void run(String input) {
		String line = input.trim();
		String[] words = line.split(" +");
		try {
			if (line.startsWith("/")) {
				server.dispatchCommand(player, line.substring(1));
			} else if (words[0].equals("click") && player.getOpenInventory() != null) {
				click(player.getOpenInventory(), Integer.parseInt(words[1]), SlotType.CONTAINER, words);
			} else if (words[0].equals("inv")) {
				int slot = Integer.parseInt(words[1]);
				click(player.getInventory(), slot, slot < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER, words);
			} else if (words[0].equals("armor")) {
				int piece = Arrays.asList(ARMOR).indexOf(words[1]);
				if (piece < 0) {
					throw new IllegalArgumentException("no armour piece " + words[1]);
				}
				click(player.getInventory(), 36 + piece, SlotType.ARMOR, words);
			} else if (words[0].equals("give")) {
				int slot = Integer.parseInt(words[1]);
				player.getInventory().setItem(slot, new ItemStack(Material.valueOf(words[2].toUpperCase()), 1));
				System.out.println("slot " + slot + ": " + player.getInventory().getItem(slot));
			} else if (line.equals("op")) {
				player.setOp(true);
				System.out.println(player.getName() + " is an operator now");
			} else if (words[0].equals("perm")) {
				player.addPermission(words[1]);
				System.out.println(player.getName() + " has " + words[1] + " now");
			} else if (words[0].equals("tick")) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					// Ticks pass only when this line is read; a server lets them pass on its own,
					// twenty a second.
					server.getScheduler().tick();
				}
				System.out.println(words[1] + " ticks passed");
				printParticles();
			} else if (line.equals("show")) {
				show();
			} else if (!line.isEmpty()) {
				System.out.println(words[0].equals("click") ? "No menu is open." : "Unknown line. " + LINES);
			}
		} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
			System.out.println("Cannot read that line (" + e.getMessage() + "). " + LINES);
		}
	}

	private void click(Inventory clicked, int slot, SlotType type, String[] words) {
		String variant = words[words.length - 1];
		boolean key = words[words.length - 2].equals("key");
		ClickType click = key ? ClickType.NUMBER_KEY : variant.equals("shift") ? ClickType.SHIFT_LEFT : variant.equals("drop") ? ClickType.DROP : ClickType.LEFT;
		// With no menu open, the player's own inventory stands in as the top one; on a server the
		// top would be the player's crafting grid.
		Inventory top = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, top, type, slot, click, clicked.getItem(slot), key ? Integer.parseInt(variant) - 1 : -1);
		server.getPluginManager().callEvent(event);
		// Nothing moves either way here; on a server an uncancelled click would move the item.
		System.out.println(event.isCancelled() ? "click cancelled" : "click not cancelled: the item may move");
	}

	/** Prints, effect by effect, how many particles were shown and where, seen from the player's feet. */
	private void printParticles() {
		Location feet = player.getLocation();
		for (Map.Entry<Effect, List<Location>> shown : server.world.particles.entrySet()) {
			double[] low = {1e9, 1e9, 1e9};
			double[] high = {-1e9, -1e9, -1e9};
			for (Location at : shown.getValue()) {
				double[] offset = {at.getX() - feet.getX(), at.getY() - feet.getY(), at.getZ() - feet.getZ()};
				for (int i = 0; i < 3; i++) {
					low[i] = Math.min(low[i], offset[i]);
					high[i] = Math.max(high[i], offset[i]);
				}
			}
			System.out.println(String.format("particles: %s x%d, from (%.1f, %.1f, %.1f) to (%.1f, %.1f, %.1f) of the player's feet",
					shown.getKey(), shown.getValue().size(), low[0], low[1], low[2], high[0], high[1], high[2]));
		}
		server.world.particles.clear();
	}

	private void show() {
		Inventory menu = player.getOpenInventory();
		System.out.println(menu == null ? "no menu open" : "menu: " + menu.getName());
		for (int slot = 0; menu != null && slot < menu.getSize(); slot++) {
			if (menu.getItem(slot) != null) {
				System.out.println("  " + slot + ": " + menu.getItem(slot));
			}
		}
		PlayerInventory inventory = player.getInventory();
		System.out.println("slot 4: " + inventory.getItem(4) + "\nslot 5: " + inventory.getItem(5));
		for (int i = 3; i >= 0; i--) {
			System.out.println(ARMOR[i] + ": " + inventory.getItem(36 + i));
		}
		System.out.println("entities: " + server.world.getEntities());
	}

}
