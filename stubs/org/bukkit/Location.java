// Stand-in for Bukkit's Location: a point in a world with the facing (yaw) of whoever stands there.
package org.bukkit;

public class Location implements Cloneable {

	private final World world;
	private double x;
	private double y;
	private double z;
	private final float yaw;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, 0);
	}

	/**
	 * Coordinates only, unlike Bukkit's Location string, which also names world, pitch and yaw.
	 */
	@Override
	public String toString() {
		return String.format("(%.1f, %.1f, %.1f)", x, y, z);
	}

}
