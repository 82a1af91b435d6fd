// Stand-in for Bukkit's Player (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private float fallDistance;

	public Player(String name, Location location, String... permissions) {
		super(name, permissions);
		this.location = location;
	}

	public String getDisplayName() { return getName(); }
	public PlayerInventory getInventory() { return inventory; }
	public Location getLocation() { return location; }

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public void move(double x, double y, double z) {
		// Fall distance only grows with each drop, unlike in Bukkit, which resets it when the
		// player lands.
		fallDistance += Math.max(0, location.getY() - y);
		location = new Location(location.getWorld(), x, y, z, location.getYaw(), 0);
	}

	public void teleport(Location to) {
		location = to;
	}

	@Override
	public String toString() {
		return getName() + " " + location + " fall " + fallDistance + " " + inventory;
	}
}
