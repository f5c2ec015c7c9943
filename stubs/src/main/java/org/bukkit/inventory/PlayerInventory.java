// Stand-in for a Bukkit 1.9-1.12 player inventory; not the real Bukkit API.
// 41 slots: 36 storage, then boots, leggings, chestplate, helmet and off hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(41, "Inventory");
	}

	@Override
	protected int getStorageSize() {
		return 36;
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	/** AIR, not null, when the hand is empty. */
	public ItemStack getItemInOffHand() {
		ItemStack item = getItem(40);
		return item != null ? item : new ItemStack(Material.AIR);
	}
}
