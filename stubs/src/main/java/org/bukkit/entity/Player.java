// Stand-in for a Bukkit player on an offline-mode server; not the real Bukkit API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	/** Derived from the name, as an offline-mode server does. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** An op has every permission, any other player none. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Players face east (+x); the block looked at is the ground two blocks ahead. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location at = getLocation();
		return new Block(getWorld(), at.getBlockX() + 2, at.getBlockY() - 1, at.getBlockZ());
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		Bukkit.getServer().print("[" + name + "] opens: " + inventory.getName());
	}

	/** The inventory above the player's own, or null. */
	public Inventory getOpenInventory() {
		return open;
	}

	public void closeInventory() {
		if (open != null) {
			Inventory closed = open;
			open = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}
}
