/*
 * Opens the bank or exchange inventory when a player right-clicks a Citizens NPC whose name is
 * "Bank" or "Wechselstube". It reuses RealEconomy.getbank and the shared menu held by
 * interactentity.
 */
package de.daltevel.realeconomy.listeners;

import de.daltevel.realeconomy.main.RealEconomy;

import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;

public class NPCRightClick implements Listener {
	@EventHandler
	public void EntityClick(NPCRightClickEvent e) {
		if (e.getClicker() instanceof Player) {						
				Player player = e.getClicker(); 
				NPC npc = e.getNPC();
				// Both names are compared with exact case here, while interactentity ignores case
				// for villagers.
				if (npc.getName().equals("Bank")) {
					Inventory bank = RealEconomy.getbank(player);						
					player.openInventory(bank);
					e.setCancelled(true);			
				}
				if (npc.getName().equals("Wechselstube")) {
					// Every player gets the same static inventory object, whose contents are set
					// once when interactentity loads.
					player.openInventory(interactentity.myInventory);
					e.setCancelled(true);		
				}
			}
		}
	}
