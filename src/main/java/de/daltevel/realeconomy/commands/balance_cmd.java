/*
 * Shows a player their money when they run the guthaben command. It reads the bank and inventory
 * amounts through RealEconomy.getmoney and prints both, plus their sum, in the currency name from
 * the config.
 */
package de.daltevel.realeconomy.commands;

import de.daltevel.realeconomy.main.RealEconomy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class balance_cmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	
		// Console senders get false here, which makes Bukkit print the command's usage text
		// instead of a balance.
		if(command.getName().equalsIgnoreCase("guthaben") && sender instanceof Player) {
			Player p = (Player)sender;
			int bank = RealEconomy.getmoney(p, "bank");
			int inv = RealEconomy.getmoney(p, "inventory");
			String currency = RealEconomy.instance.getConfig().getString("Config.currency");
			p.sendMessage("--- Guthaben ---");
			p.sendMessage("Bank: " + ChatColor.GREEN + bank + " " + currency);
			p.sendMessage("Inventar : " + ChatColor.GREEN + inv + " " + currency);
			// The total is only the sum of the two reads, for example bank 50 and inventory 20
			// print 70; nothing is stored.
			p.sendMessage("Gesamt: " + ChatColor.GOLD + (bank + inv) + " " + currency);

			return true;
		}
		return false;
	}

}
