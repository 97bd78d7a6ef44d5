/*
 * Turns clicks in the plugin's chest menus into actions: choosing particle effects, handing out
 * gadgets, spawning pets, and putting on, dyeing, enchanting or removing wardrobe armor. onClick
 * finds the clicker's FancyPlayer and applies the gadget slot lock. It then routes by the exact
 * title of the open inventory and by words in the clicked item's display name, calling
 * FancyPlayer, InventoryHandler, GadgetManager and the Tests helpers. State that lasts between
 * clicks lives outside this class: GadgetManager.usingGadget, and the Tests maps that carry a
 * double effect's first choice to its second menu. takeOffArmor listens to the same event on its
 * own and cancels clicks on fancy armor in armor slots.
 */
package fancy;

import fancy.gadgets.GadgetManager;
import fancy.gadgets.gadgets.EnderBow;
import fancy.gadgets.gadgets.FlyingPig;
import fancy.gadgets.gadgets.SheepBacking;
import fancy.pets.FancyPet;
import fancy.util.ParticleEffect;
import fancy.util.Tests;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Has no fields, so each handler works only from the event it receives and the static state it
 * reads elsewhere.
 */
public class InventoryEvents implements Listener{
	
	/**
	 * Builds one leather armor piece with the given dye color and display name. The cast to
	 * LeatherArmorMeta holds only for leather armor materials, and the four color menus below pass
	 * only LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS and LEATHER_BOOTS. getItemMeta
	 * hands back a copy, so the changes take effect only once setItemMeta writes it back before
	 * the stack is returned.
	 */
	private static ItemStack createDyedArmor(Material type, String title, Color color){
		ItemStack stack = new ItemStack(type, 1);
		LeatherArmorMeta meta = (LeatherArmorMeta) stack.getItemMeta();
		meta.setColor(color);
		meta.setDisplayName(title);
		stack.setItemMeta(meta);
		
		return stack;
	}
	
	/**
	 * Routes one click. Titles are compared with equals, so at most one title block runs. Inside a
	 * block, the first keyword found in the display name wins, so the order of the contains checks
	 * decides which button a name triggers. Most branches cancel the event so the menu item stays
	 * in place, then either open another menu through InventoryHandler or act on the player and
	 * close. Example: in "Pets", an item whose name contains "Close" matches the first branch,
	 * which cancels, calls fplayer.close() and plays the chest-close sound.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent event){
		// getWhoClicked() returns a HumanEntity; the cast assumes the clicker is a Player and
		// throws a ClassCastException otherwise.
		Player player = (Player) event.getWhoClicked();
		Inventory inv = event.getInventory();
		ItemStack item = event.getCurrentItem();
		FancyPlayer fplayer = null;
		
		// Matches by player name rather than by object identity, so an entry made for an earlier
		// Player object with the same name is still found. If several entries match, the last one
		// in the list is kept.
		for(FancyPlayer others : Tests.fancyplayers)if(others.player.getName().equals(player.getName()))fplayer = others;
		// With no match, a new FancyPlayer wraps the clicker so every branch below has one to
		// call. This runs before any title check, so it happens for clicks in any inventory.
		if(fplayer == null)fplayer = new FancyPlayer(player);
		// This lock runs for every inventory, before the early returns, so a number key that swaps
		// the gadget onto an empty slot is caught too. event.getSlot() is the index inside
		// whichever inventory was clicked, so while a gadget is held, slot 4 of an open chest or
		// menu is blocked as well as hotbar slot 4; getHotbarButton() is the hotbar slot that a
		// number key swaps with. Slot 5 is locked only for the EnderBow, which keeps its arrow there.
		if(GadgetManager.usingGadget.containsKey(player)){
			// Example: pressing the 5 key over any slot gives getHotbarButton() 4, so the click is
			// cancelled. A click that is not a number-key swap gives -1 and is judged by getSlot()
			// alone.
			if(event.getSlot()==4||event.getHotbarButton()==4){
				event.setCancelled(true);
			}
			if((event.getSlot()==5||event.getHotbarButton()==5)&&GadgetManager.usingGadget.get(player) instanceof EnderBow){
				event.setCancelled(true);
			}
		}
		// An empty slot or an item without meta ends the handler here, before any menu routing. All
		// name checks below rely on getItemMeta() being present.
		if(item == null)return;
		if(!item.hasItemMeta())return;
		
		// Each title block is a separate if rather than an else-if. Since titles are compared with
		// equals, "Effect Selection" and "Effect Selection 2" never both match. In this block, an
		// item whose name contains none of the keywords leaves the event uncancelled.
		if(inv.getName().equals("Effect Selection")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Rotation")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Rotation", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Next")){
				event.setCancelled(true);
				// Moves forward to the second main page through openMainInventory2, without the
				// chest sound that the effect buttons play.
				InventoryHandler.openMainInventory2(player, true);
			}else if(item.getItemMeta().getDisplayName().contains("Spiral")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Spiral", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Tornado")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Tornado", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Trail")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Trail", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Firework")){
				event.setCancelled(true);
				// The FireworkBuilder handle is tested against null before isEnabled() is called
				// on it. Only when both tests pass is the createfw command dispatched as the
				// clicking player; otherwise the player gets a message and the menu stays open.
				if(PartlyFancy.getFireworkBuilder()!=null&&PartlyFancy.getFireworkBuilder().isEnabled()){
					Bukkit.dispatchCommand(player, "createfw");
					player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
				}else{
					player.sendMessage(PartlyFancy.prefix+"§cThis feature requires the plugin FireworkBuilder which is not installed on this server.");
				}
			}else if(item.getItemMeta().getDisplayName().contains("Gadgets")){
				event.setCancelled(true);
				InventoryHandler.openGadgets(fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Pets")){
				event.setCancelled(true);
				InventoryHandler.openPets(fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}
		}
		
		// Second page of the main menu. "Back" returns to the first page through
		// openMainInventory. The double effects and Wings each open their own choice menu.
		if(inv.getName().equals("Effect Selection 2")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory(player, true);
			}else if(item.getItemMeta().getDisplayName().contains("Double Rotation")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Rotation", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Double Spiral")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Spiral", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Double Tornado")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Tornado", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Double Trail")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Trail", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Wings")){
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Wings", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Wardrobe")) {
				// The Wardrobe button cancels the click whether or not the player has
				// Permissions.WARDOBE. Without it, the menu is closed and accessDenied reports to
				// the player.
				if(Permissions.WARDOBE.hasPerm(player)) {
					event.setCancelled(true);
					InventoryHandler.openWardrobe(player, true);
				}else {
					event.setCancelled(true);
					fplayer.close();
					Permissions.accessDenied(player);
				}
			}
		}
		
		// Single-effect choice menu. Close, Turn Off and Back are tested first. Any other item for
		// which Tests.hasEffectFromItem is true starts the spiral with that one effect, then
		// closes the menu; here the false and null arguments are passed in place of a second
		// effect. Every remaining click is cancelled. The Rotation, Tornado and Trail blocks below
		// follow the same pattern, each with its own FancyPlayer call.
		if(inv.getName().equals("Spiral Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				fplayer.spiral(effect, false, null);
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Rotation Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				fplayer.rotation(effect, false, null);
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Tornado Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				fplayer.tornado(effect, false, null);
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Trail Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				fplayer.trail(effect, false, null);
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		// First step of a two-step choice. The picked effect is not applied yet: it is stored in
		// Tests.first_effect under this FancyPlayer, and the "Double Rotation 2" menu is opened
		// for the second effect. Back here returns to the second main page, where the double
		// effects are listed.
		if(inv.getName().equals("Double Rotation Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				// Example: choosing effect A here stores A as first_effect for fplayer. Choosing B
				// in "Double Rotation 2 Effect" then stores B as second_effect and calls
				// rotation(A, true, B). Choosing again here replaces A for the next pass.
				Tests.first_effect.put(fplayer, effect);
				
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Rotation 2", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Double Spiral Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				Tests.first_effect.put(fplayer, effect);
				
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Spiral 2", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Double Trail Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				Tests.first_effect.put(fplayer, effect);
				
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Trail 2", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		// Wings takes one effect and calls helix directly. There is no first/second step and no
		// level-up sound.
		if(inv.getName().equals("Wings Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				fplayer.helix(effect);
				
				event.setCancelled(true);
				fplayer.close();
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Double Tornado Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				Tests.first_effect.put(fplayer, effect);
				
				event.setCancelled(true);
				InventoryHandler.openEffectInventory("Double Tornado 2", fplayer.player, true);
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		// Second step of the double rotation. The new effect goes into Tests.second_effect, then
		// both stored effects are read back with fplayer as the key. The first one was stored by
		// the earlier click in "Double Rotation Effect", so that click must have used a key that
		// matches this fplayer. The Double Spiral, Trail and Tornado second steps below follow the
		// same pattern.
		if(inv.getName().equals("Double Rotation 2 Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				Tests.second_effect.put(fplayer, effect);
				// true selects the two-effect form. The second effect is read back from the map
				// just written rather than from the local variable; both hold the same value at
				// this point.
				fplayer.rotation(Tests.first_effect.get(fplayer), true, Tests.second_effect.get(fplayer));
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Double Spiral 2 Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				Tests.second_effect.put(fplayer, effect);
				fplayer.spiral(Tests.first_effect.get(fplayer), true, Tests.second_effect.get(fplayer));
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Double Trail 2 Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				Tests.second_effect.put(fplayer, effect);
				fplayer.trail(Tests.first_effect.get(fplayer), true, Tests.second_effect.get(fplayer));
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		if(inv.getName().equals("Double Tornado 2 Effect")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasEffectFromItem(item)){
				ParticleEffect effect = Tests.getEffectFromItem(item);
				Tests.second_effect.put(fplayer, effect);
				fplayer.tornado(Tests.first_effect.get(fplayer), true, Tests.second_effect.get(fplayer));
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else{
				event.setCancelled(true);
			}
		}
		
		// Every click that reaches this point with the Gadgets menu open is cancelled here,
		// whichever branch follows, so neither the menu's items nor the player's own items move.
		if(inv.getName().equals("Gadgets")){
			event.setCancelled(true);
			String displayName = item.getItemMeta().getDisplayName();
			if(displayName.contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(displayName.contains("Turn Off Gadget")){
				event.setCancelled(true);
				GadgetManager.turnOff(player, false);
			}else if(displayName.contains("Back")&&item.getType().equals(Material.ARROW)){
				event.setCancelled(true);
				InventoryHandler.openMainInventory(fplayer.player, true);
			}else if(displayName.equals(new EnderBow().getGUIItem().getItemMeta().getDisplayName())){
				EnderBow enderBow = new EnderBow();
				// Checks run in order: permission, then slot 4, then slot 5. The first check that
				// fails sends its message and nothing is given out. Slots 4 and 5 are indexes in
				// the player's own inventory, which are hotbar positions, and the lock at the top
				// of onClick then guards them.
				if(Permissions.G_ENDERBOW.hasPerm(player)){
					PlayerInventory pinv = player.getInventory();
					if(pinv.getItem(4)==null){
						if(pinv.getItem(5)==null){
							ItemStack bowitem = enderBow.getGUIItem();
							ItemStack arrow = new ItemStack(Material.ARROW, 1);
							ItemMeta arrowMeta = arrow.getItemMeta();
							arrowMeta.setDisplayName("§bEnder Arrow");
							arrow.setItemMeta(arrowMeta);
							// Infinity lets the bow shoot without using up the single Ender Arrow
							// that slot 5 holds for it.
							bowitem.addEnchantment(Enchantment.ARROW_INFINITE, 1);
							pinv.setItem(4, bowitem);
							pinv.setItem(5, arrow);
							// The usingGadget entry is what the slot lock at the top of onClick
							// checks. It holds a new EnderBow rather than the instance whose item
							// was given out.
							GadgetManager.usingGadget.put(player, new EnderBow());
							player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
							// The menu closes only after a successful hand-out; when a check
							// fails, the menu stays open after the message.
							player.closeInventory();
						}else{
							player.sendMessage(PartlyFancy.prefix+"§cThis particular gadget requires an additional free slot to the right of the gadget slot. Please clear this slot.");
						}
					}else{
						player.sendMessage(PartlyFancy.prefix+"§cYou have an item in your gadgets slot. Please remove this item to continue.");
					}
				}else{
					player.sendMessage(PartlyFancy.prefix+"§cYou do not have permission to use this gadget.");
				}
			}else if(displayName.equals(new FlyingPig().getGUIItem().getItemMeta().getDisplayName())){
				FlyingPig flyingPig = new FlyingPig();
				if(Permissions.G_FLYPIG.hasPerm(player)){
					PlayerInventory pinv = player.getInventory();
					// FlyingPig needs only slot 4, so slot 5 is not checked, and the lock at the
					// top of onClick guards slot 4 only while it is held.
					if(pinv.getItem(4)==null){
						ItemStack pigitem = flyingPig.getGUIItem();
						pinv.setItem(4, pigitem);
						GadgetManager.usingGadget.put(player, new FlyingPig());
						player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
						player.closeInventory();
					}else{
						player.sendMessage(PartlyFancy.prefix+"§cYou have an item in your gadgets slot. Please remove this item to continue.");
					}
				}else{
					player.sendMessage(PartlyFancy.prefix+"§cYou do not have permission to use this gadget.");
				}
			}else if(displayName.equals(new SheepBacking().getGUIItem().getItemMeta().getDisplayName())){
				SheepBacking sheep = new SheepBacking();
				if(Permissions.G_SHEEP.hasPerm(player)){
					if(player.getInventory().getItem(4)==null){
						player.getInventory().setItem(4, sheep.getGUIItem());
						GadgetManager.usingGadget.put(player, new SheepBacking());
						player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
						player.closeInventory();
					}else{
						player.sendMessage(PartlyFancy.prefix+"§cYou have an item in your gadgets slot. Please remove this item to continue.");
					}
				}else{
					player.sendMessage(PartlyFancy.prefix+"§cYou do not have permission to use this gadget.");
				}
			}
			
		}
		
		// Pet choices are recognised by Tests.hasEntityFromItem and turned into an EntityType for
		// FancyPet.spawnPet, which receives the FancyPlayer rather than the Bukkit Player. In this
		// block, a click on an item that matches no branch is not cancelled.
		if(inv.getName().equals("Pets")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffPet(true);
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory(fplayer.player, true);
			}else if(Tests.hasEntityFromItem(item)){
				EntityType entityType = Tests.getTypeFromItem(item);
				FancyPet.spawnPet(fplayer, entityType);
				
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
		}
		
		// Wardrobe menu. Every click that reaches here is cancelled first. The fixed button names
		// are tested before the generic fancy-armor case, so the "Take Off ..." and "Enchant ..."
		// buttons are handled as buttons and never equipped.
		if(inv.getName().equals("Wardrobe")){
			event.setCancelled(true);
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);

				// Each of the four armor slots is cleared only if it holds fancy armor, by writing
				// an AIR stack; other armor stays on. updateInventory then resends the inventory
				// to the client. The message is sent even when nothing was removed.
				if(Tests.isFancyArmor(player.getInventory().getHelmet()))player.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
				if(Tests.isFancyArmor(player.getInventory().getChestplate()))player.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
				if(Tests.isFancyArmor(player.getInventory().getLeggings()))player.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
				if(Tests.isFancyArmor(player.getInventory().getBoots()))player.getInventory().setBoots(new ItemStack(Material.AIR, 1));
				player.updateInventory();
				player.sendMessage(PartlyFancy.prefix+"§bYou have taken off all your clothes!");
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(item.getItemMeta().getDisplayName().contains("Take Off Helmet")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getHelmet()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a helmet!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getHelmet())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a fancy helmet!");
					return;
				}
				player.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have taken off your fancy helmet!");
			}else if(item.getItemMeta().getDisplayName().contains("Take Off Shirt")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getChestplate()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a shirt!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getChestplate())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a fancy shirt!");
					return;
				}
				player.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have taken off your fancy shirt!");
			}else if(item.getItemMeta().getDisplayName().contains("Take Off Leggings")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getLeggings()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any leggings!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getLeggings())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any fancy leggings!");
					return;
				}
				player.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have taken off your fancy leggings!");
			}else if(item.getItemMeta().getDisplayName().contains("Take Off Boots")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getBoots()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any boots!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getBoots())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any fancy boots!");
					return;
				}
				player.getInventory().setBoots(new ItemStack(Material.AIR, 1));
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have taken off your fancy boots!");
			}else if(item.getItemMeta().getDisplayName().contains("Enchant Helmet")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getHelmet()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a helmet!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getHelmet())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a fancy helmet!");
					return;
				}
				// The button toggles. If the helmet already has LOOT_BONUS_BLOCKS, the enchantment
				// is removed and the handler returns. Otherwise it is added at level 10 through
				// addUnsafeEnchantment, which allows a level above the enchantment's normal
				// maximum. Example: the first click adds level 10, the second removes it, the
				// third adds it again. The shirt, leggings and boots buttons below use the same
				// toggle.
				if(player.getInventory().getHelmet().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
					player.sendMessage(PartlyFancy.prefix+"§cYou have removed the enchants off your helmet!");
					player.getInventory().getHelmet().removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
					return;
				}
				player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have enchanted your fancy helmet!");
			}else if(item.getItemMeta().getDisplayName().contains("Enchant Shirt")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getChestplate()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a shirt!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getChestplate())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing a fancy shirt!");
					return;
				}
				if(player.getInventory().getChestplate().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
					player.sendMessage(PartlyFancy.prefix+"§cYou have removed the enchants off your shirt!");
					player.getInventory().getChestplate().removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
					return;
				}
				player.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have enchanted your fancy shirt!");
			}else if(item.getItemMeta().getDisplayName().contains("Enchant Leggings")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getLeggings()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any leggings!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getLeggings())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any fancy leggings!");
					return;
				}
				if(player.getInventory().getLeggings().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
					player.sendMessage(PartlyFancy.prefix+"§cYou have removed the enchants off your leggings!");
					player.getInventory().getLeggings().removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
					return;
				}
				player.getInventory().getLeggings().addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have enchanted your fancy leggings!");
			}else if(item.getItemMeta().getDisplayName().contains("Enchant Boots")){
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				if(player.getInventory().getBoots()==null){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any boots!");
					return;
				}
				if(!Tests.isFancyArmor(player.getInventory().getBoots())){
					fplayer.sendMessage(PartlyFancy.prefix+"§cYou are not wearing any fancy boots!");
					return;
				}
				if(player.getInventory().getBoots().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
					player.sendMessage(PartlyFancy.prefix+"§cYou have removed the enchants off your boots!");
					player.getInventory().getBoots().removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
					return;
				}
				player.getInventory().getBoots().addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
				fplayer.sendMessage(PartlyFancy.prefix+"§bYou have enchanted your fancy boots!");
			}else if(Tests.isFancyArmor(item)){
				if(!item.getItemMeta().getDisplayName().contains("Leather")){
					if(item.getItemMeta().getDisplayName().contains("Helmet")){
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
						player.getInventory().setHelmet(item);
						player.sendMessage(PartlyFancy.prefix+"You have put on a fancy helmet!");
					}else if(item.getItemMeta().getDisplayName().contains("Shirt")){
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
						player.getInventory().setChestplate(item);
						player.sendMessage(PartlyFancy.prefix+"You have put on a fancy shirt!");
					}else if(item.getItemMeta().getDisplayName().contains("Leggings")){
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
						player.getInventory().setLeggings(item);
						player.sendMessage(PartlyFancy.prefix+"You have put on some fancy leggings!");
					}else if(item.getItemMeta().getDisplayName().contains("Boots")){
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
						player.getInventory().setBoots(item);
						player.sendMessage(PartlyFancy.prefix+"You have put on some fancy boots!");
					}
				}else{
					if(item.getItemMeta().getDisplayName().contains("Helmet")){
						InventoryHandler.openColorInventory("Helmet", player, true);
					}else if(item.getItemMeta().getDisplayName().contains("Shirt")){
						InventoryHandler.openColorInventory("Shirt", player, true);
					}else if(item.getItemMeta().getDisplayName().contains("Leggings")){
						InventoryHandler.openColorInventory("Leggings", player, true);
					}else if(item.getItemMeta().getDisplayName().contains("Boots")){
						InventoryHandler.openColorInventory("Boots", player, true);
					}
				}
			}
		}
		
		// Color menu for helmets. Clicking a dye cancels the click and writes a new leather helmet
		// in that color to slot 40 of this menu, replacing what was there. Clicking an item that
		// Tests.isFancyArmor accepts equips it as the helmet. The Shirt, Leggings and Boots color
		// blocks work the same way, each with its own material and armor slot.
		if(inv.getName().equals("Helmet Color")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				// Turn Off here makes the same turnOffParticle call as the effect menus; it leaves
				// worn armor alone.
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasDyeFromItem(item)){
				event.setCancelled(true);
				Color color = Tests.getDyeFromItem(item);
				// Example: a dye that Tests maps to color C yields a LEATHER_HELMET named "§bFancy
				// Leather Helmet" with color C in slot 40. Picking another dye overwrites it with
				// a helmet of the new color.
				inv.setItem(40, createDyedArmor(Material.LEATHER_HELMET, "§bFancy Leather Helmet", color));
			}else{
				if(Tests.isFancyArmor(item)){
					event.setCancelled(true);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					player.getInventory().setHelmet(item);
					player.sendMessage(PartlyFancy.prefix+"You have put on some fancy helmet!");
				}
			}
		}
		
		if(inv.getName().equals("Shirt Color")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasDyeFromItem(item)){
				event.setCancelled(true);
				Color color = Tests.getDyeFromItem(item);
				inv.setItem(40, createDyedArmor(Material.LEATHER_CHESTPLATE, "§bFancy Leather Shirt", color));
			}else{
				if(Tests.isFancyArmor(item)){
					event.setCancelled(true);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					player.getInventory().setChestplate(item);
					player.sendMessage(PartlyFancy.prefix+"You have put on some fancy shirt!");
				}
			}
		}
		
		if(inv.getName().equals("Leggings Color")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasDyeFromItem(item)){
				event.setCancelled(true);
				Color color = Tests.getDyeFromItem(item);
				inv.setItem(40, createDyedArmor(Material.LEATHER_LEGGINGS, "§bFancy Leather Leggings", color));
			}else{
				if(Tests.isFancyArmor(item)){
					event.setCancelled(true);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					player.getInventory().setLeggings(item);
					player.sendMessage(PartlyFancy.prefix+"You have put on some fancy leggings!");
				}
			}
		}
		
		if(inv.getName().equals("Boots Color")){
			if(item.getItemMeta().getDisplayName().contains("Close")){
				event.setCancelled(true);
				fplayer.close();
				player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
			}else if(item.getItemMeta().getDisplayName().contains("Turn Off")){
				event.setCancelled(true);
				fplayer.turnOffParticle();
			}else if(item.getItemMeta().getDisplayName().contains("Back")){
				event.setCancelled(true);
				InventoryHandler.openMainInventory2(fplayer.player, true);
			}else if(Tests.hasDyeFromItem(item)){
				event.setCancelled(true);
				Color color = Tests.getDyeFromItem(item);
				inv.setItem(40, createDyedArmor(Material.LEATHER_BOOTS, "§bFancy Leather Boots", color));
			}else{
				if(Tests.isFancyArmor(item)){
					event.setCancelled(true);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					player.getInventory().setBoots(item);
					player.sendMessage(PartlyFancy.prefix+"You have put on some fancy boots!");
				}
			}
		}
		
	}
	
	/**
	 * Listens to the same click event apart from onClick, whatever inventory is open. For a click
	 * in an armor slot whose current item Tests.isFancyArmor accepts, the event is cancelled for
	 * every click type, so such armor cannot be moved out of that slot by clicking. The DROP and
	 * shift-click tests set the same cancelled state again.
	 */
	@EventHandler
	public void takeOffArmor(InventoryClickEvent event){
		// getSlotType() is ARMOR only for the player's armor slots; clicks in any other slot leave
		// this handler without changing the event.
		if(event.getSlotType()==InventoryType.SlotType.ARMOR){
			if(!Tests.isFancyArmor(event.getCurrentItem()))return;
			event.setCancelled(true);
			if(event.getClick()==ClickType.DROP){
				event.setCancelled(true);
			}
			if(event.isShiftClick()){
				event.setCancelled(true);
			}
		}
	}
	
}
