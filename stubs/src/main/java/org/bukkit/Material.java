// Stand-in for Bukkit's Material; not the real Bukkit API.
package org.bukkit;

public enum Material {
	AIR, PAPER, COMPASS, STAINED_GLASS_PANE
}
