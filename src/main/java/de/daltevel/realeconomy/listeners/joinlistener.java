/*
 * On every player join, returning players included, passes the player to
 * RealEconomy.instance.createbank.
 */
package de.daltevel.realeconomy.listeners;

import de.daltevel.realeconomy.main.RealEconomy;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class joinlistener implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		Player player = e.getPlayer();

		RealEconomy.instance.createbank(player);
	}

}
