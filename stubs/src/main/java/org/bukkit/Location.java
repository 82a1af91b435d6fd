// Stand-in for Bukkit's Location (see README).
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;
	private final float yaw;

	/**
	 * The pitch argument is dropped, unlike in Bukkit, whose Location keeps it.
	 */
	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	public World getWorld() { return world; }
	public double getY() { return y; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public float getYaw() { return yaw; }

	@Override
	public String toString() {
		return x + "," + y + "," + z + " yaw " + yaw;
	}
}
