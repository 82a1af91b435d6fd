// Stand-in for Bukkit's ItemStack (see README).
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
	}

	/**
	 * Compares only type and display name, whereas Bukkit compares all of the meta and gives false
	 * for null.
	 */
	public boolean isSimilar(ItemStack other) {
		return type == other.type && Objects.equals(displayName, other.displayName);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (displayName == null ? "" : " " + displayName);
	}
}
