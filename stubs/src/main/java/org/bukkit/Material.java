// Stand-in for Bukkit's Material (see README).
package org.bukkit;

public enum Material {
	BLAZE_ROD, STONE, IRON_HELMET
}
