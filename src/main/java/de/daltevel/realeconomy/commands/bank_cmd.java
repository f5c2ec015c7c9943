/*
 * Spawns a villager named "Bank" on top of the block the player is looking at when a permitted
 * player runs banknpc. The listeners recognise that name and open the player's bank inventory when
 * it is right-clicked.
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

public class bank_cmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("banknpc") && sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("realeconomy.banknpc")) {		
			// A null transparency set and a range of 10 pick the first solid block within ten
			// blocks along the player's line of sight.
			Block targetblock = p.getTargetBlock(null, 10);
			Location loc = targetblock.getLocation();
			// One block up, so the villager stands on the targeted block rather than inside it.
			loc.add(0, 1, 0);
			Villager Bank = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
			Bank.setCustomNameVisible(true);
			Bank.setCustomName("Bank");
			// Both effects use a near-endless duration and the largest amplifier a signed byte
			// holds, 127, to hold the villager where it was placed.
			Bank.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 127));
			Bank.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 127));
			
			return true;
			}
		}
		
		// Players without the permission also land here with no message, so they only see the
		// usage text.
		return false;
	}

}
