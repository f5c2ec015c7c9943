// Stand-in for Bukkit's InventoryClickEvent; not the real Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends PlayerEvent {

	private final Inventory top;
	private final Inventory clicked;
	private final ItemStack current;

	/** top: the opened inventory; clicked: it or the player's own; current: the slot's item, AIR when empty. */
	public InventoryClickEvent(Player player, Inventory top, Inventory clicked, ItemStack current) {
		super(player);
		this.top = top;
		this.clicked = clicked;
		this.current = current;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public Inventory getInventory() {
		return top;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
