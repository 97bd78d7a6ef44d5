/*
 * Checks the Pets menu. A pick spawns the creature and closes the menu, and a second pick replaces
 * the first. Turning the pet off removes it, and each spawn egg's damage value names the creature
 * that its display name shows.
 */
package fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fancy.util.Tests;

import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PetTest extends ConsoleTest {

	// In the Pets menu slot 16 is Pig and 20 is Cow.

	@Test
	public void aPickSpawnsThePetAndReplacesTheLastOne() {
		run("/fancy", "click 29", "click 16");
		assertNull(console.player.getOpenInventory());
		assertEquals(EntityType.PIG, console.server.world.getEntities().get(0).getType());
		run("/fancy", "click 29", "click 20");
		// spawnPet calls turnOffPet(false) first, so the pig is removed before the cow spawns.
		assertEquals(1, console.server.world.getEntities().size());
		assertEquals(EntityType.COW, console.server.world.getEntities().get(0).getType());
	}

	@Test
	public void turnOffRemovesThePet() {
		assertTrue(run("/fancy", "click 29", "click 16", "/fancy", "click 29", "click 49").contains("You have turned off your pet!"));
		assertTrue(console.server.world.getEntities().isEmpty());
		// pet is already null after the first turn-off, so a second click gets the no-pet message.
		assertTrue(run("click 49").contains("You do not have a pet!"));
	}

	@Test
	public void everyEggMapsToItsCreature() {
		List<ItemStack> eggs = InventoryHandler.eggItems();
		// substring(2) drops the two-character colour code, so a name such as "§bPig" compares as
		// PIG with the type from the egg's damage value.
		for(ItemStack egg : eggs)assertEquals(egg.getItemMeta().getDisplayName().substring(2).toUpperCase(), Tests.getTypeFromItem(egg).name());
		eggs.clear();
	}

}
