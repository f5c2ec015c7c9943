// Stand-in for a Bukkit inventory; not the real Bukkit API. The stacks it gives are its live ones.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

	private static final int MAX_STACK = 64;

	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	/** The slots, from 0, that addItem fills. */
	protected int getStorageSize() {
		return items.length;
	}

	/** A stack whose amount has dropped to 0 leaves its slot empty. */
	private void clearEmptyStacks() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getAmount() <= 0) {
				items[i] = null;
			}
		}
	}

	private static ItemStack withAmount(ItemStack stack, int amount) {
		ItemStack copy = stack.clone();
		copy.setAmount(amount);
		return copy;
	}

	public ItemStack getItem(int index) {
		clearEmptyStacks();
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		clearEmptyStacks();
		return items.clone();
	}

	/** Fills similar stacks up to 64, then empty slots; gives back, by argument index, what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		clearEmptyStacks();
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < stacks.length; n++) {
			int amount = stacks[n].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < getStorageSize() && amount > 0; i++) {
					if (pass == 1 && items[i] == null) {
						items[i] = withAmount(stacks[n], 0);
					}
					if (items[i] != null && items[i].isSimilar(stacks[n])) {
						int moved = Math.min(amount, MAX_STACK - items[i].getAmount());
						items[i].setAmount(items[i].getAmount() + moved);
						amount -= moved;
					}
				}
			}
			if (amount > 0) {
				left.put(n, withAmount(stacks[n], amount));
			}
		}
		return left;
	}

	/** Takes up to each stack's amount of similar items; gives back, by argument index, what was missing. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < stacks.length; n++) {
			int amount = stacks[n].getAmount();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] != null && items[i].isSimilar(stacks[n])) {
					int taken = Math.min(amount, items[i].getAmount());
					items[i].setAmount(items[i].getAmount() - taken);
					amount -= taken;
				}
			}
			if (amount > 0) {
				left.put(n, withAmount(stacks[n], amount));
			}
		}
		clearEmptyStacks();
		return left;
	}
}
