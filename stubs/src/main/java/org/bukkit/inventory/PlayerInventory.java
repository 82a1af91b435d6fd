// Stand-in for Bukkit's PlayerInventory (see README).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() { return contents; }

	public void setHelmet(ItemStack helmet) {
		armor[3] = helmet;
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : items.clone();
	}

	/**
	 * The armour stays, unlike in Bukkit, whose clear() also empties the armour slots.
	 */
	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Joins similar stacks up to 64, then fills empty slots. */
	public void addItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < 2 * contents.length && left > 0; i++) {
			ItemStack stack = contents[i % contents.length];
			if (i < contents.length ? stack != null && stack.isSimilar(item) : stack == null) {
				if (stack == null) {
					stack = contents[i % contents.length] = new ItemStack(item.getType(), 0);
					stack.setItemMeta(item.getItemMeta());
				}
				// Every stack caps at 64, whereas Bukkit uses each material's maximum. Any
				// overflow is dropped, with no leftover map returned.
				int n = Math.min(left, 64 - stack.getAmount());
				stack.setAmount(stack.getAmount() + n);
				left -= n;
			}
		}
	}

	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < contents.length && left > 0; i++) {
			ItemStack stack = contents[i];
			if (stack != null && stack.isSimilar(item)) {
				int n = Math.min(left, stack.getAmount());
				left -= n;
				stack.setAmount(stack.getAmount() - n);
				contents[i] = stack.getAmount() == 0 ? null : stack;
			}
		}
	}

	@Override
	public String toString() {
		return Arrays.stream(contents).filter(Objects::nonNull).toList() + " armour "
				+ Arrays.stream(armor).filter(Objects::nonNull).toList();
	}
}
