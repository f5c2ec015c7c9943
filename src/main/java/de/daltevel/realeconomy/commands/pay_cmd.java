/*
 * Moves money from the sender's inventory to a nearby player's inventory for the bezahlen command.
 * It checks the target's distance and the sender's inventory balance. It credits the target
 * through RealEconomy.givemoney and charges the sender through takemoney only after that credit
 * succeeds.
 */
package de.daltevel.realeconomy.commands;

import de.daltevel.realeconomy.main.RealEconomy;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class pay_cmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("bezahlen")) {
			// Exactly two arguments, a player name and an amount, are required; other counts fall
			// to the usage text.
			if (args.length == 2 && sender instanceof Player) {
				Player p = (Player) sender;
				if (args[0] == null || args[0] == "") {
					return false;
				}
				Player target = Bukkit.getPlayerExact(args[0]);
				int money = 0;
				
				if (target != null) {
					if (args[1] == null || args[1] == "") {
						return false;
					}
					// Players in another world count as too far away
					if(target.getWorld().equals(p.getWorld())
							&& target.getLocation().distanceSquared(p.getLocation()) <= 64.0) {

						// The squared-distance limit of 64 means within 8 blocks; for example,
						// players 6 blocks apart give 36 and pass.
						try {
							money = Integer.parseInt(args[1]);
						} catch (NumberFormatException NFE) {
						}

						// An unparsable amount leaves money at 0, which passes this balance check
						// and is then refused by the "0 or less" branch.
						int guthaben = RealEconomy.getmoney(p, "inventory");
						if (guthaben >= money) {
							if (money > 0) {
								// The sender is charged only after givemoney reports true, so a
								// failed credit never takes money from the sender.
								boolean pay = RealEconomy.givemoney(target, money, "inventory");
								if (pay == true) {
									RealEconomy.takemoney(p, money, "inventory");
									String currency = RealEconomy.instance.getConfig().getString("Config.currency");
									target.sendMessage(ChatColor.GREEN + p.getName() + " gibt dir "
											+ money + " " + currency);
									p.sendMessage(
											ChatColor.GREEN + "Du gibst " + target.getName() + " " + money + " " 
									+ currency);
									return true;
								} else {
									p.sendMessage("Der Spieler hat nicht genug Platz im Inventar");
									return true;
								}
							} else {
								p.sendMessage(ChatColor.RED + "Du kannst nicht 0 oder weniger bezahlen.");
								return true;
							}
						} else {
							p.sendMessage(ChatColor.RED + "So viel Geld hast du nicht bei dir.");
							return true;
						}
					}
					else {
						p.sendMessage(ChatColor.RED + "Der Spieler ist zu weit entfernt.");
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
