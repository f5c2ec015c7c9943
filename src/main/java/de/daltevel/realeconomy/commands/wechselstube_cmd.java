/*
 * Spawns a villager named "Wechselstube" on top of the block the player is looking at when a
 * permitted player runs wechselnpc. The listeners match that name and open the shared exchange
 * menu when it is right-clicked.
 */
package de.daltevel.realeconomy.commands;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class wechselstube_cmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("wechselnpc") && sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("realeconomy.wechselnpc")) {
				Block targetblock = p.getTargetBlock(null, 10);
				Location loc = targetblock.getLocation();
				// Raised by one block so the villager stands on the targeted block.
				loc.add(0, 1, 0);
				Villager Stube = (Villager) p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
				Stube.setCustomNameVisible(true);
				// This exact name is what interactentity (ignoring case) and NPCRightClick (exact
				// case) match to open the exchange menu.
				Stube.setCustomName("Wechselstube");
				// Same near-endless, amplifier-127 slowness and jump effects as the bank villager,
				// to keep it in place.
				Stube.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 127));
				Stube.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 127));

				return true;
			}
			// Unlike bank_cmd, a missing permission gets a message and returns true, so no usage
			// text follows.
			p.sendMessage("§CDu bist nicht befugt.");
			return true;
		}

		return false;
	}

}
