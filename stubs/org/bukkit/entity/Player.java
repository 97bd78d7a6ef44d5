// Stand-in for Bukkit's Player (an interface there): one player standing in the world, with an inventory,
// the menu open, operator status and the permissions given. Chat, sounds and menus are printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private Inventory openInventory;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location.clone();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The open menu, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		System.out.println("menu opened: " + inventory.getName());
	}

	public void closeInventory() {
		if (openInventory != null) {
			System.out.println("menu closed: " + openInventory.getName());
			openInventory = null;
		}
	}

	public void updateInventory() {
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound: " + sound);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("chat: " + message);
	}

	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** Gives the player one permission node (on a real server a permissions plugin does this). */
	public void addPermission(String node) {
		permissions.add(node);
	}

}
