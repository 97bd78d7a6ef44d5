// Stand-in for Bukkit's Entity (an interface there): a creature standing in the world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private final EntityType type;
	private final Location location;
	private String customName;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	/**
	 * Prints a line here, which Bukkit's Entity.remove does not.
	 */
	public void remove() {
		location.getWorld().getEntities().remove(this);
		System.out.println("entity removed: " + this);
	}

	@Override
	public String toString() {
		return type + (customName == null ? "" : " \"" + customName + "\"") + " at " + location;
	}

}
