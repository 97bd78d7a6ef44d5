/*
 * Drives the particle menus through console lines and reads the printed particle summaries to
 * check which effect runs and in what shape. It covers a spiral, a double rotation with two picks,
 * the wings, a new effect replacing a running one, and turning effects off. It also checks that
 * item names map back to effects and that a reopened menu still holds all 21.
 */
package fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fancy.util.ParticleEffect;
import fancy.util.Tests;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class EffectTest extends ConsoleTest {

	// In the effect menus slot 10 is Heart, 15 Redstone and 16 Flame.

	@Test
	public void singleEffectSpiralsAroundThePlayer() {
		// The spiral's x and z are cos and sin of tick·π/8 at radius 1, so they span ±1.0. Its
		// height (tick % 40)/20 runs from 0.0 to 1.95 over 40 ticks, which prints as 2.0.
		String printed = run("/fancy", "click 12", "click 16", "tick 40");
		assertNull(console.player.getOpenInventory());
		assertTrue(printed.contains("particles: FLAME x40, from (-1.0, 0.0, -1.0) to (1.0, 2.0, 1.0) of the player's feet"));
	}

	@Test
	public void doubleEffectShowsBothPicks() {
		// Both picks, Flame then Heart, are drawn every tick, the second half a turn behind. 16
		// steps of π/8 make one full turn, so each fills the 0.8 ring at height 2.2.
		String printed = run("/fancy", "click 48", "click 10", "click 16", "click 10", "tick 16");
		assertTrue(printed.contains("menu opened: Double Rotation 2 Effect"));
		assertTrue(printed.contains("particles: FLAME x16, from (-0.8, 2.2, -0.8) to (0.8, 2.2, 0.8)"));
		assertTrue(printed.contains("particles: HEART x16, from (-0.8, 2.2, -0.8) to (0.8, 2.2, 0.8)"));
	}

	@Test
	public void wingsStandBehindThePlayer() {
		// At yaw 0 the wing points i = ±1 to ±6 give 12 points. side = i·0.25 spans ±1.5, z =
		// −(0.4 + |i|·0.05) spans −0.7 to −0.45 (printed −0.5), and the height 1.2 +
		// 0.6·sin(|i|π/7) spans 1.46 to 1.79.
		String printed = run("/fancy", "click 48", "click 29", "click 15", "tick 1");
		assertTrue(printed.contains("particles: COLOURED_DUST x12, from (-1.5, 1.5, -0.7) to (1.5, 1.8, -0.5)"));
	}

	@Test
	public void newEffectReplacesTheRunningOneAndTurnOffStopsIt() {
		// start cancels the Flame task before scheduling Heart, so the next ticks show Heart
		// alone.
		run("/fancy", "click 12", "click 16", "/fancy", "click 14", "click 10");
		String printed = run("tick 5");
		assertTrue(printed.contains("HEART"));
		assertFalse(printed.contains("FLAME"));
		assertFalse(run("/fancy", "click 49", "tick 5").contains("particles"));
	}

	@Test
	public void effectsAreFoundByTheirItemNames() {
		// The name is stripped of §b, upper-cased and has its spaces turned to underscores, so
		// "Fireworks Spark" gives FIREWORKS_SPARK. "Back" becomes BACK, which no effect has.
		assertEquals(ParticleEffect.FIREWORKS_SPARK, Tests.getEffectFromItem(InventoryHandler.createItem(Material.FIREWORK, "Fireworks Spark", true)));
		assertFalse(Tests.hasEffectFromItem(InventoryHandler.createItem(Material.ARROW, "§bBack", true)));
		// a second opening of an effect menu still holds the 21 effects once each
		run("/fancy", "click 12", "click 48", "click 12");
		Inventory menu = console.player.getOpenInventory();
		int effects = 0;
		// 21 is the count of ParticleEffect constants, so a duplicated or lost item on reopening
		// would change the total.
		for(int slot = 0; slot < menu.getSize(); slot++)if(menu.getItem(slot) != null && Tests.hasEffectFromItem(menu.getItem(slot)))effects++;
		assertEquals(21, effects);
	}

}
