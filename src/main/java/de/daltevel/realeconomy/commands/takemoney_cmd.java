/*
 * Lets a player with the takemoney permission remove money from an online player's inventory. The
 * target's current inventory amount is read with RealEconomy.getmoney and compared with the
 * request. Only then is RealEconomy.takemoney called, and both players are told the amount.
 */
package de.daltevel.realeconomy.commands;

import de.daltevel.realeconomy.main.RealEconomy;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class takemoney_cmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("takemoney")) {
			if (args.length > 0) {
				if (sender instanceof Player) {
					Player p = (Player) sender;
					if (p.hasPermission("realeconomy.takemoney")) {
						if (args[0] != null) {
							Player target = Bukkit.getPlayerExact(args[0]);
							if (target != null) {
								if (args.length > 1 && args[1] != null) {

									int money = 0;
									try {
										money = Integer.parseInt(args[1]);
									} catch (NumberFormatException NFE) {
									}
									// The balance is read before the amount is checked so that
									// requests above it can be refused without calling takemoney.
									int guthaben = RealEconomy.getmoney(target, "inventory");

									// Zero passes, and so does an unparsable amount, which stays
									// 0; it runs the take branch with 0 and still sends both
									// messages.
									if (money < 0)
										p.sendMessage(ChatColor.RED + "Du kannst nicht weniger als 0 nehmen.");
									else if (money <= guthaben) {
										RealEconomy.takemoney(target, money, "inventory");
										String currency = RealEconomy.instance.getConfig().getString("Config.currency");
										target.sendMessage(ChatColor.RED + p.getName() + " nimmt dir " + money + " "
												+ currency);
										p.sendMessage(ChatColor.RED + "Du nimmst " + money + " " + currency + " von "
												+ target.getName());
										return true;
									} else
										p.sendMessage(ChatColor.RED + "Soviel Geld hat " + target.getName()
												+ " nicht im Inventar.");
								}
							} else
								p.sendMessage(ChatColor.RED + "Der Spieler existiert nicht.");
						}
						// Error paths that already sent a message also reach this return false, so
						// Bukkit adds the usage text after them.
						return false;
					} else {
						p.sendMessage(ChatColor.RED + "Du bist nicht befugt.");
					}
				}
				return false;
			}
			return false;
		}
		return false;
	}

}
