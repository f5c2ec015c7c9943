/*
 * Lets a player who has the givemoney permission create money in another online player's
 * inventory. The amount is added through RealEconomy.givemoney and is not taken from the sender.
 * Both players are told the amount in the configured currency.
 */
package de.daltevel.realeconomy.commands;

import de.daltevel.realeconomy.main.RealEconomy;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class givemoney_cmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("givemoney")) {
			if (args.length > 0) {
				if (sender instanceof Player) {
					Player p = (Player) sender;
					if (p.hasPermission("realeconomy.givemoney")) {
						if (args[0] != null) {
							// getPlayerExact needs the full name of an online player, so partial
							// or offline names end at the "does not exist" message.
							Player target = Bukkit.getPlayerExact(args[0]);
							if (target == null) {
								p.sendMessage(ChatColor.RED + "Der Spieler existiert nicht.");
								return true;
							}
							// A missing amount skips this block and returns false below, so Bukkit
							// prints the usage text.
							if (args.length > 1 && args[1] != null) {
								
								// money stays 0 when parsing fails, so an input like "abc" is
								// refused by the "0 or less" branch below rather than by an error.
								int money = 0;
								try {
									money = Integer.parseInt(args[1]);
								} catch (NumberFormatException NFE) {
								}
								if (money > 0) {
									// A false result is reported to the sender as the target
									// lacking inventory space, and nobody is told an amount.
									boolean pay = RealEconomy.givemoney(target, money, "inventory");
									if (pay == true) {
										String currency = RealEconomy.instance.getConfig().getString("Config.currency");
										target.sendMessage(ChatColor.GREEN + p.getName() + " gibt dir "
												+ money + " " + currency);
										p.sendMessage(
												ChatColor.GREEN + "Du gibst " + target.getName() + " " + money + " " 
										+ currency);
										return true;
									} else {
										p.sendMessage(ChatColor.RED + "Der Spieler hat nicht genug Platz im Inventar.");
										return true;
									}
								} else {
									p.sendMessage(ChatColor.RED + "Du kannst nicht 0 oder weniger geben.");
									return true;
								}
							}
						}
						return false;
					} else {
						p.sendMessage(ChatColor.RED + "Du bist nicht befugt.");
						return true;
					}
				}
				return false;
			}
			return false;
		}
		return false;
	}

}
