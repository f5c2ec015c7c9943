// Stand-in for Bukkit's ChatColor; not the real Bukkit API. The codes are bungeecord-chat's.
package org.bukkit;

public enum ChatColor {
	GREEN, RED, GOLD;

	@Override
	public String toString() {
		return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
	}

	public static String stripColor(String input) {
		return net.md_5.bungee.api.ChatColor.stripColor(input);
	}
}
