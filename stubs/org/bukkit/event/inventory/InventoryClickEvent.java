// Stand-in for Bukkit's InventoryClickEvent: one click on a slot while the player views an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory top;
	private final InventoryType.SlotType slotType;
	private final int slot;
	private final ClickType click;
	private final ItemStack current;
	private final int hotbarButton;
	private boolean cancelled;

	/** top is the open menu, or the player's own inventory when no menu is open; hotbarButton is -1 unless click is NUMBER_KEY. */
	public InventoryClickEvent(Player whoClicked, Inventory top, InventoryType.SlotType slotType, int slot, ClickType click, ItemStack current, int hotbarButton) {
		this.whoClicked = whoClicked;
		this.top = top;
		this.slotType = slotType;
		this.slot = slot;
		this.click = click;
		this.current = current;
		this.hotbarButton = hotbarButton;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return top;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public int getSlot() {
		return slot;
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	/** The hotbar slot, 0 to 8, that a number key swaps with the clicked slot; -1 for other clicks. */
	public int getHotbarButton() {
		return hotbarButton;
	}

	public ClickType getClick() {
		return click;
	}

	public boolean isShiftClick() {
		return click == ClickType.SHIFT_LEFT;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
