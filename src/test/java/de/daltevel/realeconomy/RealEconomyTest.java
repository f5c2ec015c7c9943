/*
 * End-to-end tests of the RealEconomy plug-in. Each test builds a new Server on target/classes
 * over a temporary data folder, drives it with text actions such as "join Alice op" or "Alice
 * /givemoney Bob 5", and checks the printed lines or the YAML files under plugins/RealEconomy. act
 * clears the captured output first, so each call returns only what its own actions printed. bank
 * finds a player's userdata file by the UUID of the joined player object. Restart tests call start
 * again over the same folder to see what was kept.
 */
package de.daltevel.realeconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in as the stand-in server loads it from plugin.yml, and reads what the players are shown. */
class RealEconomyTest {

	/**
	 * JUnit gives each test its own empty folder, so config.yml and userdata from one test do not
	 * reach another.
	 */
	@TempDir
	File folder;
	/**
	 * Everything the server prints lands here through the autoflushing PrintStream made in start.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws IOException {
		// Constructing the server loads and enables the plug-in at once, which is why config.yml
		// exists in the first test before any action.
		server = new Server(new File("target/classes"), folder, new PrintStream(output, true, "UTF-8"));
	}

	/** Carries out the actions and gives what they printed. */
	private String act(String... actions) {
		// Without the reset a call would also return earlier output, and contains checks could
		// match stale lines.
		output.reset();
		for (String action : actions) {
			server.act(action);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	private String bank(String player) throws IOException {
		// getPlayerExact gives null for a name that has not joined, and getUniqueId then throws
		// NullPointerException.
		File userfile = new File(folder, "plugins/RealEconomy/userdata/" + Bukkit.getPlayerExact(player).getUniqueId() + ".yml");
		return new String(Files.readAllBytes(userfile.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesTheCurrencyAndJoinWritesUserdata() throws IOException {
		String config = new String(Files.readAllBytes(new File(folder, "plugins/RealEconomy/config.yml").toPath()), StandardCharsets.UTF_8);
		// Besides the currency, the exact string fixes the layout: a Config section with its key
		// indented two spaces.
		assertEquals("Config:\n  currency: €\n", config);
		act("join Alice");
		assertEquals("name: Alice\nguthaben: 0\n", bank("Alice"));
	}

	@Test
	void givemoneyCreatesNotesThatGuthabenCounts() {
		assertTrue(act("join Alice op", "join Bob", "Alice /givemoney Bob 12345").contains("[Bob] §aAlice gibt dir 12345 €"));
		String shown = act("Bob show", "Bob /guthaben");
		// 12345 is split into the largest notes first: one of 10.000, two of 1.000, three of 100,
		// four of 10 and five of 1, in slots 0 to 4.
		assertTrue(shown.contains("0 PAPER 1 §a10.000 €\n  1 PAPER 2 §a1.000 €\n  2 PAPER 3 §a100 €\n  3 PAPER 4 §a10 €\n  4 PAPER 5 §a1 €"), shown);
		assertTrue(shown.contains("Bank: §a0 €\n[Bob] Inventar : §a12345 €\n[Bob] Gesamt: §612345 €"), shown);
	}

	@Test
	void takemoneyTakesFromNotesOfAnySplit() {
		// Two gifts of 5 give 10 €, so taking 3 must leave 7.
		String shown = act("join Alice op", "Alice /givemoney Alice 5", "Alice /givemoney Alice 5", "Alice /takemoney Alice 3", "Alice /guthaben");
		assertTrue(shown.contains("[Alice] §cDu nimmst 3 € von Alice"), shown);
		assertTrue(shown.contains("Inventar : §a7 €"), shown);
	}

	@Test
	void bezahlenMovesNotesToAPlayerNearby() {
		act("join Alice op", "join Bob", "Alice /givemoney Bob 12345", "Alice /givemoney Alice 5", "Alice /givemoney Alice 5");
		// Bob pays 345 of his 12345, leaving 12000; Alice then holds 5 + 5 + 345 = 355.
		assertTrue(act("Bob /bezahlen Alice 345", "Bob /guthaben").contains("Inventar : §a12000 €"));
		String shown = act("Alice /bezahlen Bob 3", "Alice /guthaben");
		assertTrue(shown.contains("[Bob] §aAlice gibt dir 3 €"), shown);
		// Alice pays 3 of her 355, which leaves 352, and Bob is told.
		assertTrue(shown.contains("Inventar : §a352 €"), shown);
	}

	@Test
	void villagersAndCitizensNpcsOpenTheBankAndTheMenu() {
		act("join Alice op");
		String shown = act("Alice /banknpc", "Alice /wechselnpc", "Alice rightclick Bank", "Alice rightclick Wechselstube",
				"Alice npc Bank", "Alice npc Wechselstube");
		// A villager click and a Citizens NPC click with the same names must each give the same
		// two openings, bank first and then the menu.
		String bankThenMenu = "[Alice] opens: Alice's Bankkonto\n[Alice] opens: - Wechselstube -\n";
		assertEquals(bankThenMenu + bankThenMenu, shown);
	}

	@Test
	void menuClickExchangesTenNotesForOne() {
		act("join Alice op", "Alice /givemoney Alice 5", "Alice /givemoney Alice 5", "Alice /wechselnpc", "Alice rightclick Wechselstube");
		assertTrue(act("Alice click 4").contains("So viele Scheine hast du nicht."));
		String shown = act("Alice click 6", "Alice show");
		assertTrue(shown.contains("[Alice] §aDu wechselst 10 €"), shown);
		assertTrue(shown.contains("  6 PAPER 1 §a10 €\n"), "the menu keeps its note: " + shown);
		// Alice's own inventory now lists a single 10 € note, so her ten 1 € notes were taken in
		// exchange.
		assertTrue(shown.endsWith("[Alice] Inventory:\n  9 PAPER 1 §a10 €\n"), shown);
	}

	@Test
	void signsAreColouredAndOpenWhatTheyName() {
		act("join Alice op", "join Bob");
		assertTrue(act("Alice sign [Bank]|||").contains("sign: §a[Bank] |  | Konto anzeigen | "));
		assertEquals("[Alice] opens: Alice's Bankkonto\n", act("Alice usesign"));
		act("Alice sign [wechselstube]|||");
		assertEquals("[Alice] opens: - Wechselstube -\n", act("Alice usesign"));
		// Bob lacks permission, so the line stays uncoloured and the sign, not matching the green
		// tag, opens nothing.
		assertTrue(act("Bob sign [Bank]|||").contains("sign: [Bank] |  |  | "), "no permission, no colour");
		assertEquals("", act("Bob usesign"));
	}

	@Test
	void aDepositIsSavedOnCloseAndBackAfterARestart() throws IOException {
		act("join Alice op", "Alice /givemoney Alice 345", "Alice /banknpc", "Alice rightclick Bank", "Alice click 9");
		assertEquals("name: Alice\nguthaben: 0\n", bank("Alice"));
		act("Alice close");
		// The clicked stack holds the three 100 € notes of the 345, hence 300; the file changes
		// only once the close reaches inventoryclose.
		assertEquals("name: Alice\nguthaben: 300\n", bank("Alice"));
		// The new server starts with an empty Alice, so only the file carries the balance and her
		// inventory shows 0.
		start();
		assertTrue(act("join Alice", "Alice /guthaben").contains("Bank: §a300 €\n[Alice] Inventar : §a0 €"));
	}

	@Test
	void disableSavesTheBanks() throws IOException {
		act("join Alice op", "Alice /givemoney Alice 345", "Alice /banknpc", "Alice rightclick Bank", "Alice click 9");
		// stop calls onDisable, which must save the still-open bank without any close.
		server.stop();
		assertEquals("name: Alice\nguthaben: 300\n", bank("Alice"));
	}

	@Test
	void exchangedownChangesOneNoteIntoTenOfTheNextSmaller() throws ReflectiveOperationException {
		act("join Alice op", "Alice /givemoney Alice 100", "join Bob op", "Alice /givemoney Bob 200");
		Method exchangedown = server.getPlugin().getClass().getMethod("exchangedown", Player.class, int.class);
		// exchangedown is public and static, so it is invoked with a null target; 1 means Alice's
		// 100 € note became ten 10 € notes.
		assertEquals(1, exchangedown.invoke(null, Bukkit.getPlayerExact("Alice"), 100));
		assertTrue(act("Alice show").endsWith("Inventory:\n  0 PAPER 10 §a10 €\n"));
		// With no room for the smaller notes, the note stays.
		Bukkit.getPlayerExact("Bob").getInventory().addItem(new ItemStack(Material.STAINED_GLASS_PANE, 64 * 35));
		// The 35 stacks of 64 panes take the storage slots beside the note stack, so the ten
		// smaller notes have no room and -1 comes back.
		assertEquals(-1, exchangedown.invoke(null, Bukkit.getPlayerExact("Bob"), 100));
		assertTrue(act("Bob /guthaben").contains("Inventar : §a200 €"));
	}

	@Test
	void commandsRefuseWhatTheyCheck() {
		act("join Alice op", "join Bob", "Alice /givemoney Bob 50");
		assertTrue(act("Bob /givemoney Bob 5").contains("[Bob] §cDu bist nicht befugt."));
		assertTrue(act("Bob /takemoney Bob 5").contains("[Bob] §cDu bist nicht befugt."));
		// A false from the executor shows only the usage, here plain /banknpc, with no refusal
		// message.
		assertEquals("[Bob] /banknpc\n", act("Bob /banknpc"));
		assertTrue(act("Bob /wechselnpc").contains("[Bob] §CDu bist nicht befugt."));
		assertTrue(act("Alice /givemoney Carol 5").contains("Der Spieler existiert nicht."));
		assertTrue(act("Alice /takemoney Carol 5").contains("Der Spieler existiert nicht."));
		// A word where a number belongs is treated as 0 and refused as such.
		assertTrue(act("Alice /givemoney Bob zehn").contains("Du kannst nicht 0 oder weniger geben."));
		assertTrue(act("Bob /bezahlen Alice 0").contains("Du kannst nicht 0 oder weniger bezahlen."));
		assertTrue(act("Bob /bezahlen Alice 51").contains("So viel Geld hast du nicht bei dir."));
		assertTrue(act("Alice /takemoney Bob 51").contains("Soviel Geld hat Bob nicht im Inventar."));
		// At x = 9 Bob is 8.5 blocks from Alice at x = 0.5, too far to pay.
		assertTrue(act("Bob move 9 64 0.5", "Bob /bezahlen Alice 5").contains("Der Spieler ist zu weit entfernt."));
		// None of the refused commands changed Bob's 50.
		assertTrue(act("Bob /guthaben").contains("Inventar : §a50 €"));
	}
}
