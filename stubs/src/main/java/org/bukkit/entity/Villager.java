// Stand-in for a Bukkit villager; not the real Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class Villager extends Entity {

	private final List<PotionEffect> effects = new ArrayList<>();

	public Villager(Location location) {
		super(EntityType.VILLAGER, location);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}
}
