// Stand-in for Bukkit's BlockState, what a block holds beside its place; not the real Bukkit API.
package org.bukkit.block;

public class BlockState {
}
