// Stand-in for Bukkit's EntityType; not the real Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, VILLAGER
}
