/*
 * Builds one shared nine-slot exchange menu when the class loads and opens it, or the player's
 * bank, when a villager with a matching custom name is right-clicked. The menu's title and item
 * names must match what inventoryclick compares against, because that listener performs the actual
 * exchange. The static block reads RealEconomy.instance's config, so the plugin instance and its
 * config must exist before this class is first touched. The currency name is fixed into the items
 * at that moment.
 */
package de.daltevel.realeconomy.listeners;

import de.daltevel.realeconomy.main.RealEconomy;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class interactentity implements Listener{
	
	@EventHandler
	public void WechselClick(PlayerInteractEntityEvent event) {
		
		Player player = event.getPlayer();
		Villager Stube;
		
		if (player instanceof Player && event.getRightClicked().getType() == EntityType.VILLAGER) {
			Stube = (Villager)event.getRightClicked();
			// Villagers without a custom name return null here, so the check stops
			// equalsIgnoreCase from being called on null.
			if (Stube.getCustomName() != null) {
				if (Stube.getCustomName().equalsIgnoreCase("Wechselstube")) {
					event.getPlayer().openInventory(myInventory);
					
					// Cancelling the interaction keeps the villager's own trade window from
					// opening over the menu.
					event.setCancelled(true);
				}
				else if (Stube.getCustomName().equalsIgnoreCase("Bank")) {
					Inventory bank = RealEconomy.getbank(player);
					event.getPlayer().openInventory(bank);
					event.setCancelled(true);
				}
			}
		}
	}
	
	/**
	 * A single inventory shared by all players; inventoryclick recognises it by comparing titles
	 * with this inventory's name.
	 */
	public static Inventory myInventory = Bukkit.createInventory(null, 9, "- Wechselstube -");
	
static {
	
	/*
	 * Hier die Items zum wechseln erstellen
	 */
	
	String currency = RealEconomy.instance.getConfig().getString("Config.currency");
	// Each note's display name is green plus the amount plus the currency, the exact string
	// inventoryclick rebuilds. Its lore is required too, because inventoryclick also checks
	// hasLore before exchanging.
	ItemStack zehntausend = new ItemStack(Material.PAPER);
	ItemMeta zehntausend_meta = zehntausend.getItemMeta();
	zehntausend_meta.setDisplayName(ChatColor.GREEN + "10.000 " + currency);
	// The lore states ten notes of the next smaller value; for 10.000 that is ten notes of 1.000.
	zehntausend_meta.setLore(Arrays.asList("Benötigt 10 x 1.000 " + currency));
	zehntausend.setItemMeta(zehntausend_meta);
	
	ItemStack tausend = new ItemStack(Material.PAPER);
	ItemMeta tausend_meta = tausend.getItemMeta();
	tausend_meta.setDisplayName(ChatColor.GREEN + "1.000 " + currency);
	tausend_meta.setLore(Arrays.asList("Benötigt 10 x 100 " + currency));
	tausend.setItemMeta(tausend_meta);
	
	ItemStack hundert = new ItemStack(Material.PAPER);
	ItemMeta hundert_meta = hundert.getItemMeta();
	hundert_meta.setDisplayName(ChatColor.GREEN + "100 " + currency);
	hundert_meta.setLore(Arrays.asList("Benötigt 10 x 10 " + currency));
	hundert.setItemMeta(hundert_meta);
	
	ItemStack zehn = new ItemStack(Material.PAPER);
	ItemMeta zehn_meta = zehn.getItemMeta();
	zehn_meta.setDisplayName(ChatColor.GREEN + "10 " + currency);
	zehn_meta.setLore(Arrays.asList("Benötigt 10 x 1 " + currency));
	zehn.setItemMeta(zehn_meta);
	
	// Glass panes with a blank name fill the gaps; inventoryclick only cancels clicks on them.
	ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
	ItemMeta glass_meta = glass.getItemMeta();
	glass_meta.setDisplayName(" ");
	glass.setItemMeta(glass_meta);
	
	// The compass is the exit button; inventoryclick closes the menu when it is clicked.
	ItemStack cancel = new ItemStack(Material.COMPASS);
	ItemMeta cancel_meta = cancel.getItemMeta();
	cancel_meta.setDisplayName("Exit");
	cancel.setItemMeta(cancel_meta);
	
	
	
	/*
	 * Hier das Inventar befüllen
	 */
	
	myInventory.setItem(0, zehntausend);
	// Layout: notes in slots 0, 2, 4 and 6 from largest to smallest, glass in the odd slots, and
	// the exit compass in slot 8.
	myInventory.setItem(1, glass);
	myInventory.setItem(2, tausend);
	myInventory.setItem(3, glass);
	myInventory.setItem(4, hundert);
	myInventory.setItem(5, glass);
	myInventory.setItem(6, zehn);
	myInventory.setItem(7, glass);
	myInventory.setItem(8, cancel);
	}


}
