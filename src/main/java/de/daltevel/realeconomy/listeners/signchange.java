/*
 * Restyles signs whose first line is "[Bank]" or "[Wechselstube]", ignoring case, when the writer
 * holds the matching NPC permission. The first line turns green, and a caption is written into the
 * third line.
 */
package de.daltevel.realeconomy.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class signchange implements Listener
{
	@EventHandler
	public void onSignChange(SignChangeEvent e)
	{
		String line0 = e.getLine(0);
		Player player = e.getPlayer();
		
		// Empty or missing first lines are skipped before any permission check.
		if(line0 != null && !line0.equals(""))
		{
			if(player.hasPermission("realeconomy.banknpc"))
			{
				// Both sign checks can run, but one first line can match at most one of the two
				// tags.
				if (line0.equalsIgnoreCase("[Bank]")){
					e.setLine(0, ChatColor.GREEN + "[Bank]");
					e.setLine(2, "Konto anzeigen");
				}
			}
			if(player.hasPermission("realeconomy.wechselnpc"))
			{
				if (line0.equalsIgnoreCase("[Wechselstube]")){
					e.setLine(0, ChatColor.GREEN + "[Wechselstube]");
					e.setLine(2, "Geld wechseln");
				}
			}
		}
	}
}
