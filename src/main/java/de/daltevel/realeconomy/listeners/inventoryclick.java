/*
 * Runs the exchange menu built by interactentity. It detects clicks in an inventory titled like
 * that menu, cancels them, and maps each paper note's display name to a RealEconomy.exchangeup
 * call. The result status decides the message sent to the player. The compass closes the menu, and
 * glass does nothing.
 */
package de.daltevel.realeconomy.listeners;

import de.daltevel.realeconomy.main.RealEconomy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class inventoryclick implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		
		String currency = RealEconomy.instance.getConfig().getString("Config.currency");

		int status = 0;
		// The clicker is cast to Player without a check.
		Player p = (Player) event.getWhoClicked();
		if (event.getClickedInventory() != null) {
			ItemStack clicked = event.getCurrentItem();
			Inventory inventory = event.getInventory();
			// Any inventory whose title equals the menu's title is treated as the menu, and a null
			// clicked item skips the handling.
			if (inventory.getName() != null && inventory.getName().equals(interactentity.myInventory.getName()) && clicked != null) {
				// Every click while the menu is open is cancelled, so nothing is put into or taken out of it.
				event.setCancelled(true);
				if (clicked.getType() == Material.PAPER) {
					// Any inventory money at all lets the exchange be tried; exchangeup's status
					// then tells whether enough smaller notes were present.
					int money = RealEconomy.getmoney(p, "inventory");
					if (money > 0)
					{
						if(clicked.hasItemMeta() && clicked.getItemMeta().hasDisplayName())
						{
							// The four name checks are separate ifs, but the names differ, so at
							// most one matches a single item.
							if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "10.000 " + currency) && clicked.getItemMeta().hasLore()) {
								// The value passed is a tenth of the note clicked, matching the
								// lore: "10.000" passes 1000, meaning ten 1.000 notes.
								status = RealEconomy.exchangeup(p, 1000);

								event.setCancelled(true);

								// Status 1 means success and 0 means too few notes; any other
								// value sends no message.
								if (status == 1) {
									p.sendMessage(ChatColor.GREEN + "Du wechselst 10.000 " + currency);
								} else if (status == 0)
									p.sendMessage(ChatColor.RED + "So viele Scheine hast du nicht.");
							}
							if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "1.000 " + currency) && clicked.getItemMeta().hasLore()) {
								// Clicking "1.000" passes 100, following the same ten-for-one rule
								// as the other notes.
								status = RealEconomy.exchangeup(p, 100);

								event.setCancelled(true);

								if (status == 1) {
									p.sendMessage(ChatColor.GREEN + "Du wechselst 1.000 " + currency);
								} else if (status == 0)
									p.sendMessage(ChatColor.RED + "So viele Scheine hast du nicht.");
							}
							if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "100 " + currency) && clicked.getItemMeta().hasLore()) {
								status = RealEconomy.exchangeup(p, 10);

								event.setCancelled(true);

								if (status == 1) {
									p.sendMessage(ChatColor.GREEN + "Du wechselst 100 " + currency);
								} else if (status == 0)
									p.sendMessage(ChatColor.RED + "So viele Scheine hast du nicht.");
							}
							if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "10 " + currency) && clicked.getItemMeta().hasLore()) {
								status = RealEconomy.exchangeup(p, 1);

								event.setCancelled(true);

								if (status == 1) {
									p.sendMessage(ChatColor.GREEN + "Du wechselst 10 " + currency);
								} else if (status == 0)
									p.sendMessage(ChatColor.RED + "So viele Scheine hast du nicht.");
							}
						}
					}
					else
					{
						// The § code colours the message directly instead of going through
						// ChatColor.
						p.sendMessage("§CDu hast zu wenig Geld.");
						event.setCancelled(true);
					}
				} else if (clicked.getType() == Material.COMPASS) {
					event.setCancelled(true);
					// Closing follows the cancel, so the compass stays in the shared menu.
					p.closeInventory();
				} else if (clicked.getType() == Material.STAINED_GLASS_PANE) {
					event.setCancelled(true);
				}
			}
		}
	}
}
