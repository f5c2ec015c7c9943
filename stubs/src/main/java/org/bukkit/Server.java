/*
 * Stand-in for a Minecraft server with the Bukkit 1.9-1.12 API; not the real server. It loads one plug-in
 * jar from its plugin.yml (data folder plugins/<name>/ under the working folder), keeps one flat world, and
 * lets a person act as players, one action a line on standard input (see README.md). It prints each
 * message that a player gets as "[<player>] <text>", and each inventory that opens for them.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PrintStream out;
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<Player, Block> signs = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in, with its data under folder/plugins. */
	public Server(File pluginJar, File folder, PrintStream out) throws IOException {
		this.out = out;
		Bukkit.setServer(this);
		plugin = JavaPlugin.load(pluginJar, new File(folder, "plugins"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-server-standin-1.0.jar <plug-in jar>");
			System.exit(2);
		}
		Server server = new Server(new File(args[0]), new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.act(line.trim());
		}
		server.stop();
	}

	public void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Carries out one action; one that cannot be done is reported. */
	public void act(String line) {
		String[] words = line.split(" +", 3);
		try {
			if (words[0].equals("join")) {
				Player player = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0.5, 64, 0.5));
				players.put(player.getName(), player);
				print(player.getName() + " joined the game");
				pluginManager.callEvent(new PlayerJoinEvent(player));
				return;
			}
			Player player = players.get(words[0]);
			if (player == null || words.length < 2) {
				throw new IllegalArgumentException("no such player or action");
			}
			String rest = words.length > 2 ? words[2] : "";
			if (words[1].startsWith("/")) {
				dispatch(player, (words[1].substring(1) + " " + rest).trim().split(" +"));
			} else if (words[1].equals("move")) {
				String[] at = rest.split(" ");
				player.teleport(new Location(world, Double.parseDouble(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2])));
			} else if (words[1].equals("rightclick")) {
				pluginManager.callEvent(new PlayerInteractEntityEvent(player, findVillager(rest)));
			} else if (words[1].equals("npc")) {
				pluginManager.callEvent(new NPCRightClickEvent(new NPC(rest), player));
			} else if (words[1].equals("sign")) {
				placeSign(player, rest);
			} else if (words[1].equals("usesign")) {
				if (!signs.containsKey(player)) {
					throw new IllegalArgumentException(player.getName() + " has placed no sign");
				}
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, signs.get(player)));
			} else if (words[1].equals("click")) {
				click(player, Integer.parseInt(rest));
			} else if (words[1].equals("close")) {
				player.closeInventory();
			} else if (words[1].equals("show")) {
				show(player);
			} else {
				throw new IllegalArgumentException("unknown action");
			}
		} catch (RuntimeException e) {
			print("Cannot do \"" + line + "\": " + e);
		}
	}

	/** As a server does, an executor's false shows the player the command's usage. */
	private void dispatch(Player player, String[] words) {
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else if (!command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	private Entity findVillager(String name) {
		for (Entity entity : world.getEntities()) {
			if (name.equals(entity.getCustomName())) {
				return entity;
			}
		}
		throw new IllegalArgumentException("no villager is named " + name);
	}

	/** Places a sign one block in front of the player and writes its four lines, given as l1|l2|l3|l4. */
	private void placeSign(Player player, String text) {
		Location at = player.getLocation();
		Block block = new Block(world, at.getBlockX() + 1, at.getBlockY(), at.getBlockZ());
		SignChangeEvent event = new SignChangeEvent(player, Arrays.copyOf((text + "|||").split("\\|", -1), 4));
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			block.setState(new Sign(event.getLines()));
			signs.put(player, block);
			print("[" + player.getName() + "] sign: " + String.join(" | ", event.getLines()));
		}
	}

	/**
	 * Raw slots: the open inventory's first, then the player's 36 storage slots. Unless the event is
	 * cancelled, the item moves to the other inventory as a shift-click does; what does not fit stays.
	 */
	private void click(Player player, int slot) {
		Inventory top = player.getOpenInventory();
		if (top == null) {
			throw new IllegalArgumentException(player.getName() + " has no inventory open");
		}
		Inventory clicked = slot < top.getSize() ? top : player.getInventory();
		Inventory other = clicked == top ? player.getInventory() : top;
		int index = clicked == top ? slot : slot - top.getSize();
		if (index >= 36) {
			throw new IllegalArgumentException("no raw slot " + slot);
		}
		ItemStack item = clicked.getItem(index);
		InventoryClickEvent event = new InventoryClickEvent(player, top, clicked, item != null ? item : new ItemStack(Material.AIR));
		pluginManager.callEvent(event);
		if (!event.isCancelled() && item != null && clicked.getItem(index) == item) {
			clicked.setItem(index, other.addItem(item).get(0));
		}
	}

	/** A line a filled slot: raw slot, type, amount, name. */
	private void show(Player player) {
		Inventory top = player.getOpenInventory();
		if (top != null) {
			showSlots(player, top, 0);
		}
		showSlots(player, player.getInventory(), top != null ? top.getSize() : 0);
	}

	private void showSlots(Player player, Inventory inventory, int firstSlot) {
		print("[" + player.getName() + "] " + inventory.getName() + ":");
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item != null) {
				print("  " + (firstSlot + i) + " " + item.getType() + " " + item.getAmount()
						+ (item.getItemMeta().hasDisplayName() ? " " + item.getItemMeta().getDisplayName() : ""));
			}
		}
	}
}
