package fancy.pets;

import fancy.FancyPlayer;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class FancyPet {

	/**
	 * Replaces the player's pet with a new creature of this type where the player stands.
	 */
	public static void spawnPet(FancyPlayer fplayer, EntityType type) {
		fplayer.turnOffPet(false);
		Location loc = fplayer.player.getLocation();
		fplayer.pet = loc.getWorld().spawnEntity(loc, type);
		fplayer.pet.setCustomName(fplayer.player.getName()+"'s Pet");
	}

}
