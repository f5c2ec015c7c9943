// Stand-in for a Bukkit world; not the real Bukkit API. It holds the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class World {

	private final List<Entity> entities = new ArrayList<>();

	public Entity spawnEntity(Location location, EntityType type) {
		if (type != EntityType.VILLAGER) {
			throw new IllegalArgumentException("The stand-in spawns villagers only, not " + type);
		}
		Entity entity = new Villager(location);
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
