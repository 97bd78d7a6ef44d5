/*
 * Maps each permission-checked menu action to a Bukkit permission node. hasPerm asks the player
 * for that node, and accessDenied sends the shared refusal message with the plugin prefix.
 */
package fancy;

import org.bukkit.entity.Player;

public enum Permissions {

	WARDOBE("partlyfancy.wardrobe"),
	G_ENDERBOW("partlyfancy.gadget.enderbow"),
	G_FLYPIG("partlyfancy.gadget.flyingpig"),
	G_SHEEP("partlyfancy.gadget.sheepbacking");

	private final String node;

	Permissions(String node) {
		this.node = node;
	}

	public boolean hasPerm(Player player) {
		return player.hasPermission(node);
	}

	public static void accessDenied(Player player) {
		player.sendMessage(PartlyFancy.prefix+"§cYou do not have permission to do this!");
	}

}
