/*
 * Builds the chest menus a player uses to pick particle effects, colours, pets, gadgets and
 * outfits. Each menu is a 54-slot inventory of named items with lore, opened with a chest sound.
 * Every open method runs the same steps: optionally close and resync the current view, create the
 * inventory with a title, place items in fixed slots, add the bottom-row controls in slots 48 to
 * 50, then open it. The effect, pet and colour menus take their items from three static lists that
 * effectItems, eggItems and dyeItems append to and return. The open method lays that list out in a
 * seven-column grid and then clears it, so each list must be emptied before its builder runs
 * again.
 */
package fancy;

import fancy.gadgets.gadgets.EnderBow;
import fancy.gadgets.gadgets.FlyingPig;
import fancy.gadgets.gadgets.SheepBacking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Everything is static; the three lists are scratch buffers shared by every call, filled by the
 * item builders below and emptied by the open method that reads them.
 */
public class InventoryHandler {

	/**
	 * Filled by createDye through dyeItems and cleared at the end of openColorInventory; it is
	 * public, so any other reader sees it empty between those calls.
	 */
	public static List<ItemStack> dyes = new ArrayList<>();
	/**
	 * Filled only by the void createItem overload (via effectItems) and cleared at the end of
	 * openEffectInventory.
	 */
	private static List<ItemStack> stacks = new ArrayList<>();
	/**
	 * Filled by createMobEgg through eggItems and cleared at the end of openPets.
	 */
	private static List<ItemStack> eggs = new ArrayList<>();

	/**
	 * First page of the main menu, with "Next" in slot 48; passing update as true closes whatever
	 * the player has open and resyncs the client before the new menu replaces it.
	 */
	public static void openMainInventory(Player player, boolean update) {
		if (update) {
			player.closeInventory();
			player.updateInventory();
		}
		Inventory mainInv = PartlyFancy.instance.getServer().createInventory(null, 54, "Effect Selection");

		// The boolean argument selects the overload that returns the stack rather than the one
		// that appends to the stacks list; the four effects sit two slots apart across row 1 (10,
		// 12, 14, 16) and the next three across row 3 (29, 31, 33).
		ItemStack rotationEffect = createItem(Material.BLAZE_ROD, "§bRotation Effect", true, "§7Amazing effects that spin", "§7around your head!");
		mainInv.setItem(10, rotationEffect);
		ItemStack spiralEffect = createItem(Material.REDSTONE, "§bSpiral Effect", true, "§7Great effects that spiral", "§7around your character!");
		mainInv.setItem(12, spiralEffect);
		ItemStack trailEffect = createItem(Material.GLOWSTONE_DUST, "§bTrail Effect", true, "§7Nice effects that float", "§7around you!");
		mainInv.setItem(14, trailEffect);
		ItemStack tornadoEffect = createItem(Material.HOPPER, "§bTornado Effect", true, "§7Cool effects that blow", "§7you away!");
		mainInv.setItem(16, tornadoEffect);
		ItemStack gadget = createItem(Material.PISTON_BASE, "§bGadgets", true, "§7Fun gadgets letting you", "§7have fun!");
		mainInv.setItem(33, gadget);
		ItemStack fBuilder = createItem(Material.FIREWORK, "§bFirework Builder", true, "§7Powered by FireworkBuilder By sample_dev");
		mainInv.setItem(31, fBuilder);
		ItemStack pets = createItem(Material.BONE, "§bPets", true, "§7Amazing effects that spiral", "§7around your head!");
		mainInv.setItem(29, pets);

		ItemStack close = createItem(Material.ARROW, "§bClose", true, "§7Close this menu");
		mainInv.setItem(50, close);

		ItemStack off = createItem(Material.GLASS, "§bTurn Off", true, "§7Turn off your particles");
		mainInv.setItem(49, off);

		ItemStack nextPage = createItem(Material.ARROW, "§bNext", true, "§7Go to the next page");
		mainInv.setItem(48, nextPage);

		// The inventory is opened, then updateInventory pushes the contents to the client, then
		// the chest sound plays at the player's own location with volume and pitch 1.
		player.openInventory(mainInv);
		player.updateInventory();
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Second page of the main menu with the same slot layout as the first, but slot 48 holds
	 * "Back" instead of "Next".
	 */
	public static void openMainInventory2(Player player, boolean update) {
		if (update) {
			player.closeInventory();
			player.updateInventory();
		}
		Inventory mainInv = PartlyFancy.instance.getServer().createInventory(null, 54, "Effect Selection 2");

		ItemStack rotationEffect = createItem(Material.BLAZE_ROD, "§bDouble Rotation Effect", true, "§7Amazing effects that spin", "§7around your head!", "§7(2 particles!)");
		mainInv.setItem(10, rotationEffect);
		ItemStack spiralEffect = createItem(Material.REDSTONE, "§bDouble Spiral Effect", true, "§7Great effects that spiral", "§7around your character!", "§7(2 particles!)");
		mainInv.setItem(12, spiralEffect);
		ItemStack trailEffect = createItem(Material.GLOWSTONE_DUST, "§bDouble Trail Effect", true, "§7Nice effects that float", "§7around you!", "§7(2 particles!)");
		mainInv.setItem(14, trailEffect);
		ItemStack tornadoEffect = createItem(Material.HOPPER, "§bDouble Tornado Effect", true, "§7Cool effects that blow", "§7you away!", "§7(2 particles!)");
		mainInv.setItem(16, tornadoEffect);
		ItemStack wings = createItem(Material.WEB, "§bWings", true, "§7Really cool wings that", "§7appear behind you!");
		mainInv.setItem(29, wings);
		ItemStack wardrobe = createItem(Material.DIAMOND_CHESTPLATE, "§bWardrobe", true, "§7Fancy outfits that", "§7let you look pro!");
		mainInv.setItem(33, wardrobe);

		ItemStack close = createItem(Material.ARROW, "§bClose", true, "§7Close this menu");
		mainInv.setItem(50, close);

		ItemStack off = createItem(Material.GLASS, "§bTurn Off", true, "§7Turn off your particles");
		mainInv.setItem(49, off);

		ItemStack back = createItem(Material.ARROW, "§bBack", true, "§7Go back to the last page");
		mainInv.setItem(48, back);

		player.openInventory(mainInv);
		player.updateInventory();
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Fresh gadget objects are built on every open only to supply their menu icons, which fill
	 * slots 10 to 12.
	 */
	public static void openGadgets(Player player, boolean update) {
		if (update) {
			player.closeInventory();
			player.updateInventory();
		}
		Inventory mainInv = Bukkit.getServer().createInventory(null, 54, "Gadgets");

		mainInv.setItem(10, new EnderBow().getGUIItem());
		mainInv.setItem(11, new FlyingPig().getGUIItem());
		mainInv.setItem(12, new SheepBacking().getGUIItem());

		ItemStack close = createItem(Material.ARROW, "§bClose", true, "§7Close this menu");
		mainInv.setItem(50, close);

		ItemStack off = createItem(Material.GLASS, "§bTurn Off Gadget", true, "§7Turn off your gadget");
		mainInv.setItem(49, off);

		ItemStack back = createItem(Material.ARROW, "§bBack", true, "§7Go back to the last page");
		mainInv.setItem(48, back);

		player.openInventory(mainInv);
		player.updateInventory();
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Pet menu: one spawn egg per mob, laid out in the seven-column grid, with turn-off and back
	 * controls.
	 */
	public static void openPets(Player player, boolean update) {
		if (update) {
			player.closeInventory();
			player.updateInventory();
		}
		Inventory mainInv = Bukkit.getServer().createInventory(null, 54, "Pets");

		List<ItemStack> eggs = eggItems();
		Iterator<ItemStack> it = eggs.iterator();
		// The slot walk starts at row 1 column 1 and jumps from column 8 to column 1 of the next
		// row, filling columns 1 to 7 of rows 1 to 4 (28 slots); the 14 eggs take slots 10 to 16
		// and 19 to 25, leaving loc at 28.
		int loc = 10;
		while (it.hasNext()) {
			ItemStack stack = it.next();
			mainInv.setItem(loc, stack);
			loc += 1;
			if (loc == 17) {
				loc = 19;
			}
			if (loc == 26) {
				loc = 28;
			}
			if (loc == 35) {
				loc = 37;
			}
		}
		// Without this clear, the next openPets would append 14 more eggs to the same list and lay
		// out 28 of them.
		InventoryHandler.eggs.clear();

		ItemStack close = createItem(Material.ARROW, "§bClose", true, "§7Close this menu");
		mainInv.setItem(50, close);

		ItemStack off = createItem(Material.GLASS, "§bTurn Off", true, "§7Turn off your pet");
		mainInv.setItem(49, off);

		ItemStack back = createItem(Material.ARROW, "§bBack", true, "§7Go back to the last page");
		mainInv.setItem(48, back);

		player.openInventory(mainInv);
		player.updateInventory();
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Outfit grid: rows 1 to 4 hold helmet, shirt, leggings and boots, and columns 1 to 7 hold
	 * enchant toggle, leather, chain, iron, gold, diamond and take-off, so for example slot 30 is
	 * row 3 column 3, the chain leggings.
	 */
	public static void openWardrobe(Player player, boolean update) {
		if (update) {
			player.closeInventory();
			player.updateInventory();
		}
		Inventory mainInv = Bukkit.getServer().createInventory(null, 54, "Wardrobe");

		// These names carry no colour code, but createItem prefixes "§b" to every name, so they
		// display in the same colour as the others.
		ItemStack enchantHelmet = createItem(Material.EXP_BOTTLE, "Enchant Helmet", true, "§7Enchant/Unenchant your helmet.");
		mainInv.setItem(10, enchantHelmet);
		ItemStack enchantShirt = createItem(Material.EXP_BOTTLE, "Enchant Shirt", true, "§7Enchant/Unenchant your shirt.");
		mainInv.setItem(19, enchantShirt);
		ItemStack enchantLeggings = createItem(Material.EXP_BOTTLE, "Enchant Leggings", true, "§7Enchant/Unenchant your leggings.");
		mainInv.setItem(28, enchantLeggings);
		ItemStack enchantBoots = createItem(Material.EXP_BOTTLE, "Enchant Boots", true, "§7Enchant/Unenchant your boots.");
		mainInv.setItem(37, enchantBoots);

		ItemStack leatherHelmet = createItem(Material.LEATHER_HELMET, "Fancy Leather Helmet", true, "§7Any color helmet!");
		mainInv.setItem(11, leatherHelmet);
		ItemStack leatherChestPlate = createItem(Material.LEATHER_CHESTPLATE, "Fancy Leather Shirt", true, "§7Any color shirt!");
		mainInv.setItem(20, leatherChestPlate);
		ItemStack leatherLeggings = createItem(Material.LEATHER_LEGGINGS, "Fancy Leather Leggings", true, "§7Any color leggings!");
		mainInv.setItem(29, leatherLeggings);
		ItemStack leatherBoots = createItem(Material.LEATHER_BOOTS, "Fancy Leather Boots", true, "§7Any color boots!");
		mainInv.setItem(38, leatherBoots);

		ItemStack chainHelmet = createItem(Material.CHAINMAIL_HELMET, "Fancy Chain Helmet", true, "§7Why are there holes?!");
		mainInv.setItem(12, chainHelmet);
		ItemStack chainChestPlate = createItem(Material.CHAINMAIL_CHESTPLATE, "Fancy Chain Shirt", true, "§7Wow, scandal!!");
		mainInv.setItem(21, chainChestPlate);
		ItemStack chainLeggings = createItem(Material.CHAINMAIL_LEGGINGS, "Fancy Chain Leggings", true, "§7No holes, in your jeans!");
		mainInv.setItem(30, chainLeggings);
		ItemStack chainBoots = createItem(Material.CHAINMAIL_BOOTS, "Fancy Chain Boots", true, "§7What if it rains?!");
		mainInv.setItem(39, chainBoots);

		ItemStack ironHelmet = createItem(Material.IRON_HELMET, "Fancy Iron Helmet", true, "§7How shiny...");
		mainInv.setItem(13, ironHelmet);
		ItemStack ironChestPlate = createItem(Material.IRON_CHESTPLATE, "Fancy Iron Shirt", true, "§7*Ran out of ideas*");
		mainInv.setItem(22, ironChestPlate);
		ItemStack ironLeggings = createItem(Material.IRON_LEGGINGS, "Fancy Iron Leggings", true, "§7At least they don't sag.");
		mainInv.setItem(31, ironLeggings);
		ItemStack ironBoots = createItem(Material.IRON_BOOTS, "Fancy Iron Boots", true, "§7Brand new kicks?!");
		mainInv.setItem(40, ironBoots);

		ItemStack goldHelmet = createItem(Material.GOLD_HELMET, "Fancy Gold Helmet", true, "§7Like a king.");
		mainInv.setItem(14, goldHelmet);
		ItemStack goldChestPlate = createItem(Material.GOLD_CHESTPLATE, "Fancy Gold Shirt", true, "§7budder... I am sorry");
		mainInv.setItem(23, goldChestPlate);
		ItemStack goldLeggings = createItem(Material.GOLD_LEGGINGS, "Fancy Gold Leggings", true, "§7How much $$?");
		mainInv.setItem(32, goldLeggings);
		ItemStack goldBoots = createItem(Material.GOLD_BOOTS, "Fancy Gold Boots", true, "§7Ew... they sound nasty.");
		mainInv.setItem(41, goldBoots);

		// The diamond pieces use createItemEnchanted so they are the only ones in this menu that
		// carry an enchantment.
		ItemStack diaHelmet = createItemEnchanted(Material.DIAMOND_HELMET, "Fancy Diamond Helmet", true, "§7Like a queen");
		mainInv.setItem(15, diaHelmet);
		ItemStack diaChestPlate = createItemEnchanted(Material.DIAMOND_CHESTPLATE, "Fancy Diamond Shirt", true, "§7Isn't that heavy?");
		mainInv.setItem(24, diaChestPlate);
		ItemStack diaLeggings = createItemEnchanted(Material.DIAMOND_LEGGINGS, "Fancy Diamond Leggings", true, "§7Must be a strong belt.");
		mainInv.setItem(33, diaLeggings);
		ItemStack diaBoots = createItemEnchanted(Material.DIAMOND_BOOTS, "Fancy Diamond Boots", true, "§7How shiny now? mhm.");
		mainInv.setItem(42, diaBoots);

		ItemStack takeOffHelmet = createItem(Material.GLASS, "Take Off Helmet", true, "§7Take off your helmet.");
		mainInv.setItem(16, takeOffHelmet);
		ItemStack takeOffShirt = createItem(Material.GLASS, "Take Off Shirt", true, "§7Take off your shirt.");
		mainInv.setItem(25, takeOffShirt);
		ItemStack takeOffLeggings = createItem(Material.GLASS, "Take Off Leggings", true, "§7Take of your leggings.");
		mainInv.setItem(34, takeOffLeggings);
		ItemStack takeOffBoots = createItem(Material.GLASS, "Take Off Boots", true, "§7Take off your boots.");
		mainInv.setItem(43, takeOffBoots);

		ItemStack close = createItem(Material.ARROW, "§bClose", true, "§7Close this menu");
		mainInv.setItem(50, close);

		ItemStack off = createItem(Material.GLASS, "§bTurn Off", true, "§7Turn off all your clothes");
		mainInv.setItem(49, off);

		ItemStack back = createItem(Material.ARROW, "§bBack", true, "§7Go back to the last page");
		mainInv.setItem(48, back);

		player.openInventory(mainInv);
		player.updateInventory();
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Each call goes through the void createItem overload, appending 21 stacks to the static
	 * stacks list and returning that list itself; calling it twice without a clear in between
	 * leaves 42 entries.
	 */
	public static List<ItemStack> effectItems() {
		createItem(Material.ARROW, "Heart", "§7Someone is in looooove!");
		createItem(Material.NOTE_BLOCK, "Note", "§7So musical...");
		createItem(Material.FIREWORK, "Fireworks Spark", "§7Best of the best.", "§7- sample_dev");
		createItem(Material.ANVIL, "Villager Angry", "§7Don't worry...");
		createItem(Material.EMERALD, "Villager Happy", "§7Be happy!");
		createItem(Material.REDSTONE, "Redstone", "§7Colorful dust?");
		createItem(Material.BLAZE_POWDER, "Flame", "§7Sit by the camp fire!");
		createItem(Material.WATER_BUCKET, "Drip Water", "§7Tears of joy...");
		createItem(Material.LAVA_BUCKET, "Drip Lava", "§7Ouch! That's hot!");
		createItem(Material.QUARTZ, "Cloud", "§7You be flyin!");
		createItem(Material.BEDROCK, "Smoke Normal", "§7Ok amounts of smoke...");
		createItem(Material.GLASS_BOTTLE, "Spell Witch", "§7I hate witches... :(");
		createItem(Material.POTION, "Spell Mob", "§7Colorful bubbles!!!");
		createItem(Material.EXP_BOTTLE, "Enchantment Table", "§7Do you want shiny things?");
		createItem(Material.OBSIDIAN, "Portal", "§7It's deep underground...");
		createItem(Material.SNOW_BALL, "Snowball", "§7Phew, phew, phew!");
		createItem(Material.SLIME_BALL, "Slime", "§7Gross, slime!");
		createItem(Material.STICK, "Crit", "§7Original PvP!");
		createItem(Material.BLAZE_ROD, "Crit Magic", "§7Magical PvP!");
		createItem(Material.BOAT, "Water Drop", "§7Are you crying?");
		createItem(Material.TNT, "Smoke Large", "§7Large amounts of smoke!");
		return stacks;
	}

	/**
	 * Appends 14 spawn eggs to the static eggs list and returns that list; the caller is
	 * responsible for clearing it afterwards.
	 */
	public static List<ItemStack> eggItems() {
		createMobEgg("Creeper", 50, "§7Tsssssss");
		createMobEgg("Skeleton", 51, "§7DING");
		createMobEgg("Spider", 52, "§7I don't even know...");
		createMobEgg("Zombie", 54, "§7UUUUGGGGHHH");
		createMobEgg("Enderman", 58, "§7*Teleport Sound*");
		createMobEgg("Witch", 66, "§7*Potion Splash*");
		createMobEgg("Pig", 90, "§7OOOOOIINNNKK");
		createMobEgg("Sheep", 91, "§7BAAAAA");
		createMobEgg("Cow", 92, "§7MOOOOO!");
		createMobEgg("Chicken", 93, "§7How to spell this sound?");
		createMobEgg("Wolf", 95, "§7BARK");
		createMobEgg("Ocelot", 98, "§7MEOW!");
		createMobEgg("Horse", 100, "§7Hay is for horses.");
		createMobEgg("Villager", 120, "§7*Villager Sound*");
		return eggs;
	}

	/**
	 * Appends 16 dye stacks, one per listed colour, to the public dyes list and returns that list;
	 * the caller must clear it afterwards.
	 */
	public static List<ItemStack> dyeItems() {
		createDye("Red", DyeColor.RED, "§7The color of an apple. hehe");
		createDye("Blue", DyeColor.BLUE, "§7The ocean...");
		createDye("Pink", DyeColor.PINK, "§7OOO A piggy");
		createDye("Purple", DyeColor.PURPLE, "§7What is purple and cool?");
		createDye("Yellow", DyeColor.YELLOW, "§7A flower!");
		createDye("Light Blue", DyeColor.LIGHT_BLUE, "§7The sky!");
		createDye("Lime", DyeColor.LIME, "§7Idk.. a lime?");
		createDye("Green", DyeColor.GREEN, "§7Best color eva");
		createDye("Black", DyeColor.BLACK, "§7The night sky!");
		createDye("Orange", DyeColor.ORANGE, "§7hmmm, and orange?");
		createDye("Magenta", DyeColor.MAGENTA, "§7What even..");
		createDye("White", DyeColor.WHITE, "§7The stars! or the sun..");
		createDye("Gray", DyeColor.GRAY, "§7Like a pen!");
		createDye("Silver", DyeColor.SILVER, "§7Like silver!");
		createDye("Cyan", DyeColor.CYAN, "§7Really clear water...");
		createDye("Brown", DyeColor.BROWN, "§7Cooked porkchop!");
		return dyes;
	}

	/**
	 * Lists every particle type for the chosen effect; the title is the given name plus " Effect",
	 * so "Spiral" gives "Spiral Effect".
	 */
	public static void openEffectInventory(String effectName, Player player, boolean update) {
		if (update) {
			player.closeInventory();
			player.updateInventory();
		}
		Inventory effInv = PartlyFancy.instance.getServer().createInventory(null, 54, effectName + " Effect");
		List<ItemStack> stacks = effectItems();
		Iterator<ItemStack> it = stacks.iterator();
		int loc = 10;
		while (it.hasNext()) {
			ItemStack stack = it.next();
			// A stack identical to one already placed is skipped without using a slot, so repeated
			// entries in the shared list do not push later items further along.
			if (effInv.contains(stack)) {
				continue;
			}
			effInv.setItem(loc, stack);
			loc += 1;
			// With 21 effects the walk fills slots 10 to 16, 19 to 25 and 28 to 34; the last
			// increment reaches 35 and jumps to 37, which stays empty.
			if (loc == 17) {
				loc = 19;
			}
			if (loc == 26) {
				loc = 28;
			}
			if (loc == 35) {
				loc = 37;
			}
		}
		// Empties the shared list so the next effectItems call starts again from 21 entries.
		InventoryHandler.stacks.clear();

		ItemStack close = createItem(Material.ARROW, "§bClose", true, "§7Close this menu");
		effInv.setItem(50, close);

		ItemStack off = createItem(Material.GLASS, "§bTurn Off", true, "§7Turn off your particles");
		effInv.setItem(49, off);

		ItemStack back = createItem(Material.ARROW, "§bBack", true, "§7Go back to the last page");
		effInv.setItem(48, back);

		player.openInventory(effInv);
		player.updateInventory();
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Lists the dye colours for the chosen effect; the title is the given name plus " Color".
	 */
	public static void openColorInventory(String effectName, Player player, boolean update) {
		if (update) {
			player.closeInventory();
			player.updateInventory();
		}
		Inventory colorInv = PartlyFancy.instance.getServer().createInventory(null, 54, effectName + " Color");
		List<ItemStack> stacks = dyeItems();
		Iterator<ItemStack> it = stacks.iterator();
		int loc = 10;
		while (it.hasNext()) {
			ItemStack stack = it.next();
			// Same skip as in the effect menu: an identical dye already in the grid takes no new
			// slot.
			if (colorInv.contains(stack)) {
				continue;
			}
			colorInv.setItem(loc, stack);
			loc += 1;
			// The 16 dyes fill slots 10 to 16 and 19 to 25, then 28 and 29 in row 3.
			if (loc == 17) {
				loc = 19;
			}
			if (loc == 26) {
				loc = 28;
			}
			if (loc == 35) {
				loc = 37;
			}
		}
		// Clears the public dye list so the next dyeItems call does not append a second set of 16.
		InventoryHandler.dyes.clear();

		ItemStack close = createItem(Material.ARROW, "§bClose", true, "§7Close this menu");
		colorInv.setItem(50, close);

		ItemStack off = createItem(Material.GLASS, "§bTurn Off", true, "§7Turn off your cloths!");
		colorInv.setItem(49, off);

		ItemStack back = createItem(Material.ARROW, "§bBack", true, "§7Go back to the last page");
		colorInv.setItem(48, back);

		player.openInventory(colorInv);
		player.updateInventory();
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Builds a single item with the name prefixed by "§b"; lore is set only when at least one
	 * description line is given, so an empty varargs leaves the item with no lore.
	 */
	public static ItemStack createItem(Material mat, String name, boolean bluish, String... description) {
		ItemStack item = new ItemStack(mat, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§b" + name);
		if (description.length != 0) {
			meta.setLore(Arrays.asList(description));
		}
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Same construction as createItem, plus Fortune level 1 so the item shows the enchanted glint.
	 */
	public static ItemStack createItemEnchanted(Material mat, String name, boolean bluish, String... description) {
		ItemStack item = new ItemStack(mat, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§b" + name);
		if (description.length != 0) {
			meta.setLore(Arrays.asList(description));
		}
		item.setItemMeta(meta);
		// addUnsafeEnchantment skips the item-type and level checks that addEnchantment enforces,
		// which is what lets Fortune go onto armour; it runs after setItemMeta because
		// enchantments live in the meta, and setting the earlier meta afterwards would drop it.
		item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
		return item;
	}

	/**
	 * Builds the same kind of item but returns nothing and appends it to the static stacks list;
	 * Java picks this overload whenever no boolean follows the name.
	 */
	public static void createItem(Material mat, String name, String... description) {
		ItemStack item = new ItemStack(mat, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§b" + name);
		if (description.length != 0) {
			meta.setLore(Arrays.asList(description));
		}
		item.setItemMeta(meta);
		stacks.add(item);
	}

	/**
	 * The type value is stored as the spawn egg's damage value, which decides what the egg spawns;
	 * it is cast to short, so only values within the short range keep their meaning.
	 */
	public static void createMobEgg(String mobName, int type, String... description) {
		ItemStack item = new ItemStack(Material.MONSTER_EGG, 1, (short) type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§b" + mobName);
		if (description.length != 0) {
			meta.setLore(Arrays.asList(description));
		}
		item.setItemMeta(meta);
		eggs.add(item);
	}

	/**
	 * The damage value is 15 minus the colour's wool data, so data 0 gives 15 and data 15 gives 0.
	 */
	public static void createDye(String colorName, DyeColor color, String... description) {
		// ink sack damage values run in reverse order of the wool colour data
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short) (15 - color.getData()));
		// The meta is taken from the stack after the damage value is set, and it is written back
		// below, so the name and lore apply to that specific dye colour.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§b" + colorName);
		if (description.length != 0) {
			meta.setLore(Arrays.asList(description));
		}
		item.setItemMeta(meta);
		// Appends to the public dyes list rather than returning the stack; dyeItems returns the
		// list once all 16 are added.
		dyes.add(item);
	}

}
