/*
 * Checks the gadget menu: the Ender Bow filling hotbar slots 4 and 5, and the refusals for a
 * missing permission, an occupied slot 4 or a taken slot 5. It also checks turning a gadget off
 * and the locking of its slots against clicks and number-key swaps.
 */
package fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fancy.gadgets.GadgetManager;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

public class GadgetTest extends ConsoleTest {

	@Test
	public void enderBowGoesIntoTheGadgetSlots() {
		// The perm line grants only the Ender Bow node, so only that gadget passes its permission
		// check here.
		run("/fancy", "click 33", "perm partlyfancy.gadget.enderbow", "click 10");
		PlayerInventory inventory = console.player.getInventory();
		assertEquals(Material.BOW, inventory.getItem(4).getType());
		assertTrue(inventory.getItem(4).containsEnchantment(Enchantment.ARROW_INFINITE));
		// The arrow goes into slot 5, the slot that GadgetManager.turnOff clears again for an
		// EnderBow.
		assertEquals("§bEnder Arrow", inventory.getItem(5).getItemMeta().getDisplayName());
		assertNull(console.player.getOpenInventory());
	}

	@Test
	public void gadgetsAreRefusedWithoutPermissionOrFreeSlots() {
		assertTrue(run("/fancy", "click 33", "click 11").contains("You do not have permission to use this gadget."));
		// State carries across run calls within one test. After op the permission passes, so the
		// refusal comes from the stick in slot 4.
		assertTrue(run("op", "give 4 STICK", "click 11").contains("You have an item in your gadgets slot."));
		// Slot 4 is emptied and slot 5 filled, so the Ender Bow, which needs both slots, is
		// refused. None of the three refusals leaves an entry in usingGadget.
		assertTrue(run("give 4 AIR", "give 5 STICK", "click 10").contains("requires an additional free slot"));
		assertTrue(GadgetManager.usingGadget.isEmpty());
	}

	@Test
	public void turnOffGadgetTakesItBack() {
		// turnOff puts AIR in slots 4 and 5, which read back as null.
		assertTrue(run("op", "/fancy", "click 33", "click 10", "/fancy", "click 33", "click 49").contains("You have turned off your gadget!"));
		assertNull(console.player.getInventory().getItem(4));
		assertNull(console.player.getInventory().getItem(5));
		assertTrue(GadgetManager.usingGadget.isEmpty());
	}

	@Test
	public void gadgetSlotsAreLockedWhileHeld() {
		run("op", "/fancy", "click 33", "click 10");
		assertTrue(run("inv 4").endsWith("click cancelled\n"));
		assertTrue(run("inv 5").endsWith("click cancelled\n"));
		// a number key would swap the bow or its arrow onto an empty slot
		assertTrue(run("inv 20 key 5").endsWith("click cancelled\n"));
		assertTrue(run("inv 21 key 6").endsWith("click cancelled\n"));
		// the Flying Pig keeps slot 4 only
		run("/fancy", "click 33", "click 49", "click 11");
		console.player.getInventory().setItem(5, InventoryHandler.createItem(Material.STICK, "Stick", true));
		assertTrue(run("inv 4").endsWith("click cancelled\n"));
		assertFalse(run("inv 5").endsWith("click cancelled\n"));
	}

}
