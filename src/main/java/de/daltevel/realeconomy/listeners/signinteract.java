/*
 * Turns a right-click on a sign into opening either the player's own bank from RealEconomy.getbank
 * or the exchange menu, and cancels the event once either opens.
 */
package de.daltevel.realeconomy.listeners;

import de.daltevel.realeconomy.main.RealEconomy;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class signinteract implements Listener
{
	@EventHandler
	public void onSignInteract(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();

		// Only signs whose first line signchange has turned green open a menu.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign)
		{
			Sign sign = (Sign)e.getClickedBlock().getState();
			if(sign.getLine(0).equals(ChatColor.GREEN + "[Bank]"))
			{
				player.openInventory(RealEconomy.getbank(player));
				e.setCancelled(true);
			}
			if(sign.getLine(0).equals(ChatColor.GREEN + "[Wechselstube]"))
			{
				// This is one static inventory object, so every player who opens the menu this way
				// gets the same one.
				player.openInventory(interactentity.myInventory);
				e.setCancelled(true);
			}
		}
	}
}
