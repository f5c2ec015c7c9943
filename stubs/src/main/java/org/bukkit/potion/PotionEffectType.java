// Stand-in for Bukkit's PotionEffectType; not the real Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, JUMP
}
