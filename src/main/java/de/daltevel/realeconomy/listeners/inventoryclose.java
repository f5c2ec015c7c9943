package de.daltevel.realeconomy.listeners;

import de.daltevel.realeconomy.main.RealEconomy;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class inventoryclose implements Listener {

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e)
	{
		Player player = (Player) e.getPlayer();

		// Only the player's own bank, by the title getbank gives it, is saved.
		if (e.getInventory().getName().equals(player.getName() + "'s Bankkonto")) {
			RealEconomy.instance.savebank(player);
		}
	}

}
