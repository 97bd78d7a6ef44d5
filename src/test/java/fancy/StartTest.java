/*
 * Checks the first menu that /fancy opens: its title and its Next and Close buttons, page
 * switching with the chest sound, and that menu clicks are cancelled. It also checks that the
 * FireworkBuilder item works only when that plugin is loaded.
 */
package fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class StartTest extends ConsoleTest {

	@Test
	public void fancyOpensTheEffectMenu() {
		assertTrue(run("/fancy").contains("menu opened: Effect Selection"));
		Inventory menu = console.player.getOpenInventory();
		assertEquals("Effect Selection", menu.getName());
		assertTrue(menu.getItem(48).getItemMeta().getDisplayName().contains("Next"));
		assertTrue(menu.getItem(50).getItemMeta().getDisplayName().contains("Close"));
	}

	@Test
	public void pageButtonsMoveBetweenPagesAndMenuClicksAreCancelled() {
		// Each page switch prints the new menu, then the sound, then the cancel. Slot 48 leads
		// forward from page one and back from page two.
		assertTrue(run("/fancy", "click 48").endsWith("menu opened: Effect Selection 2\nsound: CHEST_OPEN\nclick cancelled\n"));
		assertTrue(run("click 48").endsWith("menu opened: Effect Selection\nsound: CHEST_OPEN\nclick cancelled\n"));
		assertTrue(run("click 50").endsWith("click cancelled\n"));
		assertNull(console.player.getOpenInventory());
	}

	@Test
	public void fireworkBuilderNeedsThatPlugin() throws Exception {
		assertTrue(run("/fancy", "click 31").contains("requires the plugin FireworkBuilder"));
		// start(true) builds a new console with FireworkBuilder loaded, so getFireworkBuilder no
		// longer returns null.
		start(true);
		assertTrue(run("/fancy", "click 31").contains("[FireworkBuilder stand-in] /createfw ran."));
	}

}
