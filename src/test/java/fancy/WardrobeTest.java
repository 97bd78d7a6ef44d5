/*
 * Checks the Wardrobe and the permission that guards it. It covers putting pieces on, dyeing
 * leather through a colour menu, the take-off messages and the enchant toggle. It also covers Turn
 * Off, the locking of fancy armour in its slot, and that every dye maps back to its colour.
 */
package fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fancy.util.Tests;

import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

public class WardrobeTest extends ConsoleTest {

	// In the Wardrobe slot 10 is Enchant Helmet, 13 the iron helmet, 16 Take Off Helmet, 20 the
	// leather shirt and 49 Turn Off; in a colour menu slot 10 is the red dye.

	private final PlayerInventory inventory() {
		// Each call reads the current console's player, since start builds a new console before
		// every test.
		return console.player.getInventory();
	}

	@Test
	public void wardrobeNeedsItsPermission() {
		// Without the wardrobe node nothing opens: the denial comes before the cancel, and no menu
		// stays open.
		String printed = run("/fancy", "click 48", "click 33");
		assertTrue(printed.contains("You do not have permission to do this!"));
		assertTrue(printed.endsWith("click cancelled\n"));
		assertNull(console.player.getOpenInventory());
	}

	@Test
	public void piecesArePutOnAndLeatherIsDyedFirst() {
		run("perm partlyfancy.wardrobe", "/fancy", "click 48", "click 33", "click 13");
		assertEquals("§bFancy Iron Helmet", inventory().getHelmet().getItemMeta().getDisplayName());
		// The leather shirt is not put on at once. Picking it opens the Shirt Color menu, and the
		// red dye fills slot 40 with a preview.
		assertTrue(run("click 20", "click 10").contains("menu opened: Shirt Color"));
		ItemStack preview = console.player.getOpenInventory().getItem(40);
		assertTrue(preview.toString().endsWith("colour " + DyeColor.RED.getColor()));
		run("click 40");
		// Clicking the preview puts that same item, by equality, into the chest slot.
		assertEquals(preview, inventory().getChestplate());
	}

	@Test
	public void takeOffTellsWhatIsWorn() {
		assertTrue(run("op", "/fancy", "click 48", "click 33", "click 16").contains("You are not wearing a helmet!"));
		// Slot 39 is the helmet slot. A plain iron helmet fails isFancyArmor's "§bFancy " name
		// check, so the message differs from the empty case.
		assertTrue(run("give 39 IRON_HELMET", "click 16").contains("You are not wearing a fancy helmet!"));
		assertTrue(run("click 13", "click 16").contains("You have taken off your fancy helmet!"));
		assertNull(inventory().getHelmet());
	}

	@Test
	public void enchantIsAToggle() {
		run("op", "/fancy", "click 48", "click 33", "click 13", "click 10");
		assertTrue(inventory().getHelmet().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS));
		run("click 10");
		assertFalse(inventory().getHelmet().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS));
	}

	@Test
	public void turnOffLeavesPlainArmor() {
		run("op", "give 37 IRON_LEGGINGS", "/fancy", "click 48", "click 33", "click 13", "click 49");
		// Turn Off takes only fancy pieces: the fancy helmet goes, while the plain leggings in
		// slot 37 stay.
		assertNull(inventory().getHelmet());
		assertEquals(Material.IRON_LEGGINGS, inventory().getLeggings().getType());
	}

	@Test
	public void fancyArmorIsLockedInItsSlot() {
		run("op", "give 37 IRON_LEGGINGS", "/fancy", "click 48", "click 33", "click 13", "click 50");
		// Click, shift-click and drop on the fancy helmet are all cancelled, while the plain
		// leggings stay free to move.
		assertTrue(run("armor helmet").endsWith("click cancelled\n"));
		assertTrue(run("armor helmet shift").endsWith("click cancelled\n"));
		assertTrue(run("armor helmet drop").endsWith("click cancelled\n"));
		assertFalse(run("armor leggings").endsWith("click cancelled\n"));
	}

	@Test
	public void dyesGiveBackTheirColors() {
		List<ItemStack> dyes = InventoryHandler.dyeItems();
		// The name gives the DyeColor, as "Light Blue" becomes LIGHT_BLUE. getDyeFromItem must
		// reach the same colour by 15 minus the damage value: a dye with damage 1 gives 14, which
		// is RED in wool order.
		for(ItemStack dye : dyes)assertEquals(DyeColor.valueOf(dye.getItemMeta().getDisplayName().substring(2).toUpperCase().replace(' ', '_')).getColor(), Tests.getDyeFromItem(dye));
		dyes.clear();
	}

}
