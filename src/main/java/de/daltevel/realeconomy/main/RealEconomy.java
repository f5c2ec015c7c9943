/*
 * Keeps each player's money as green-named paper bills of 10.000, 1.000, 100, 10 and 1 units, held
 * either in the player's inventory or in a 9-slot bank inventory kept in memory per player name.
 * On enable it registers commands, the currency setting and listeners, and makes sure every online
 * player has a userdata file; on disable it writes each online player's bank total back. getbank
 * builds a bank lazily and refills it from the file through initbank and givemoney. getmoney reads
 * bill names back into a sum, givemoney splits a sum into bill stacks, and takemoney, exchangeup
 * and exchangedown are built on these.
 */
package de.daltevel.realeconomy.main;

import de.daltevel.realeconomy.commands.balance_cmd;
import de.daltevel.realeconomy.commands.bank_cmd;
import de.daltevel.realeconomy.commands.givemoney_cmd;
import de.daltevel.realeconomy.commands.pay_cmd;
import de.daltevel.realeconomy.commands.takemoney_cmd;
import de.daltevel.realeconomy.commands.wechselstube_cmd;
import de.daltevel.realeconomy.listeners.NPCRightClick;
import de.daltevel.realeconomy.listeners.interactentity;
import de.daltevel.realeconomy.listeners.inventoryclick;
import de.daltevel.realeconomy.listeners.inventoryclose;
import de.daltevel.realeconomy.listeners.joinlistener;
import de.daltevel.realeconomy.listeners.signchange;
import de.daltevel.realeconomy.listeners.signinteract;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The static map player_bank holds one bank inventory per player name for the whole server run. It
 * is filled only by getbank, and nothing in this class removes entries, so a bank's value survives
 * a restart only through savebank and initbank.
 */
public class RealEconomy extends JavaPlugin {

	//Bank-Management
	public static Map<String, Inventory> player_bank = 
			new HashMap<String, Inventory>();
			/**
			 * Set by the constructor, so it is non-null before onEnable runs; the static helpers
			 * use it to reach the plugin's config for the currency and to call initbank.
			 */
			public static RealEconomy instance;

			public static RealEconomy getInstance() {
				return instance;
				}
				
			 /**
			  * The server constructs the plugin class when loading it; storing this here is what
			  * makes getInstance and every static helper work.
			  */
			 public RealEconomy() {
				 instance = this;
				}
			 
				

	@Override
	public void onEnable() {
		System.out.println("RealEconomy wurde geladen.");
		// registerConfig puts the currency default in place before any listener or command can
		// create or read bills, since every bill name ends with that string.
		registerCommands();
		registerConfig();
		registerListeners();

		// Handles players already online when the plugin is enabled. createbank only writes a
		// fresh file for those without one, and the bank inventory itself is built later by the
		// first getbank call.
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			instance.createbank(player);
		}
	}
	
	
	private void registerListeners(){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new interactentity(), this);
		pm.registerEvents(new inventoryclick(), this);
		pm.registerEvents(new joinlistener(), this);
		pm.registerEvents(new inventoryclose(), this);
		pm.registerEvents(new signchange(), this);
		pm.registerEvents(new signinteract(), this);
		pm.registerEvents(new NPCRightClick(), this);
	}

	@Override
	public void onDisable() {
		System.out.println("RealEconomy was disabled.");
	
		// The bank inventories exist only in memory, so the total written here is what initbank
		// turns back into bills next time; players without a userdata file are skipped by
		// savebank.
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
	        instance.savebank(player);
		}
	}
	
	
	/**
	 * Each name must be declared in the plugin description. getCommand returns null for an
	 * undeclared name, and setExecutor would then throw, stopping onEnable before the config and
	 * listeners are set up.
	 */
	private void registerCommands(){
		getCommand("givemoney").setExecutor(new givemoney_cmd());
		getCommand("guthaben").setExecutor(new balance_cmd());
		getCommand("bezahlen").setExecutor(new pay_cmd());
		getCommand("takemoney").setExecutor(new takemoney_cmd());
		getCommand("wechselnpc").setExecutor(new wechselstube_cmd());
		getCommand("banknpc").setExecutor(new bank_cmd());
	}

	
	/**
	 * addDefault plus copyDefaults writes Config.currency with "€" only when the saved config
	 * lacks it, so an existing value is kept. Bills are matched by exact name, so changing the
	 * currency later makes existing bills invisible to getmoney, takemoney and the exchange
	 * methods.
	 */
	public void registerConfig(){
	String currency = "Config.currency";
	this.getConfig().addDefault(currency, "€");
	getConfig().options().copyDefaults(true);
	saveConfig();
	}

	
	                   
	/**
	 * Looked up by player name. The new inventory is put into the map before initbank runs, which
	 * matters: initbank calls givemoney, which calls getbank and getFreeSize on the bank again,
	 * and without the map entry each call would build another inventory and run initbank again,
	 * recursing without end.
	 */
	public static Inventory getbank(Player player) {
		Inventory bank;
		bank = player_bank.get(player.getName());
		if(bank == null) {
			bank = Bukkit.createInventory(null, 9, (player.getName()+"'s Bankkonto"));
			player_bank.put(player.getName(), bank);
			instance.initbank(player);
		}
		return bank;
	}
	
	
	/**
	 * Reads the saved total under the key guthaben and deposits it into the bank as bills.
	 * Example: a stored 12345 becomes one 10.000, two 1.000, three 100, four 10 and five 1 bill,
	 * five stacks, which fits the nine bank slots. A missing file leaves the bank empty, and a
	 * stored 0 is ignored by givemoney.
	 */
	public void initbank(Player player) {
		//load money
	      // INITIALISIEREN:
		FileConfiguration userconfig = null;
		File userfile = null;
		// The file is named by the player's UUID, while the in-memory bank map is keyed by name.
		userfile = new File ((this.getDataFolder() + File.separator + "userdata" + File.separator + player.getPlayer().getUniqueId()+".yml"));
		userconfig = YamlConfiguration.loadConfiguration(userfile);
		
		//Variablen:
		int guthaben_int = 0;
		
		if(userfile.exists()) { 
			
		guthaben_int = userconfig.getInt("guthaben");
		givemoney(player, guthaben_int, "bank");
		}
	}
	
	
	
	/**
	 * Stores the current bank total only when the userdata file already exists, which createbank
	 * ensures for players online at enable. getmoney goes through getbank, so if this player's
	 * bank was never opened, it is first loaded from the same file and the loaded value is written
	 * back unchanged.
	 */
	public void savebank(Player player) {
		//save money
		// INITIALISIEREN:
		FileConfiguration userconfig = null;
		File userfile = null;
		
		userfile = new File ((this.getDataFolder() + File.separator + "userdata" + File.separator + player.getPlayer().getUniqueId()+".yml"));
		userconfig = YamlConfiguration.loadConfiguration(userfile);
		
		//Variablen:
		int guthaben = 0;
		
		if(userfile.exists()) {
			guthaben = getmoney(player, "bank");
			
			userconfig.set("guthaben", guthaben);
			try {
				userconfig.save(userfile);
			}
			catch (IOException e) {}
	    	 
		}
	}
	
	
	
	/**
	 * Writes a new file holding the player's name and a balance of 0, and only when no file exists
	 * yet, so an existing balance is not reset.
	 */
	public void createbank(Player player) {
		 // INITIALISIEREN:
		  FileConfiguration userconfig = null;
		  File userfile = null;

		  userfile = new File ((this.getDataFolder() + File.separator + "userdata" + File.separator + player.getPlayer().getUniqueId()+".yml"));

		   if(userfile.exists() == false) {
		    try {userfile.createNewFile();} catch (IOException e) { }

		    userconfig = YamlConfiguration.loadConfiguration(userfile);

		    userconfig.set("name", player.getPlayer().getName());
		    
		
		    userconfig.set("guthaben", 0);
		    
		    

		    try {userconfig.save(userfile);} catch (IOException e) { }
		   }
	}
	
	
	              //getFreeSize()
					public static int getFreeSize(Player player, String inv) {
						//Variablen:
					int FreeSize = 0;
											
					// The loop covers every slot the server counts in the player inventory, which
					// includes armor and offhand slots. Each empty armor piece and an empty
					// offhand are then subtracted, so the result counts only slots a bill could go
					// into. Example: 41 slots with 30 storage slots used and no armor or offhand
					// item give 11 empty minus 5 = 6.
					if(inv.equals("inventory")){
						//Inventar
						ItemStack[] items = player.getInventory().getContents();
						
						for(int i = 0; i < player.getInventory().getSize(); i++){
						//Leerer Slot: FreeSize erhöhen.
						if(items[i] == null || items[i].getType() ==  Material.AIR){
						FreeSize ++;
						}
						}
						//Leere Rüstungs- und Offhand-Slots abziehen
						 if (player.getInventory().getBoots() == null) {
							FreeSize -= 1;
						}
						 if (player.getInventory().getHelmet() == null) {
								FreeSize -= 1;
							}
						 if (player.getInventory().getChestplate() == null) {
								FreeSize -= 1;
							}
						 if (player.getInventory().getLeggings() == null) {
								FreeSize -= 1;
							}
						if (player.getInventory().getItemInOffHand() == null||player.getInventory().getItemInOffHand().getType() == Material.AIR) {
							FreeSize -= 1;
						}
						
						return FreeSize;
					}
					
					
					// Counts empty slots among the bank's nine; getbank may first create the bank
					// and fill it from file.
					if(inv.equals("bank")){
						//BankInv.
						Inventory bank = getbank(player);
						ItemStack[] items = bank.getContents();
						
						//Schleife für alle Slots im Inv.
						for(int i = 0; i < bank.getSize(); i++){
						//Leerer Slot: FreeSize erhöhen.
						if(items[i] == null || items[i].getType() ==  Material.AIR){
						FreeSize ++;
						}
						}
						return FreeSize;
						
						}
					
					// Any other inv value returns 0; unlike getmoney, the word must match exactly
					// in lower case.
					return FreeSize;
					}
					
					
					
					
					               //getmoney
				public static int getmoney(Player player, String inv){
					//Variablen
					Inventory bank = getbank(player);
					// speicher holds the face value of the bill just read, and it is multiplied by
					// that stack's size.
					int money = 0;
					int speicher = 0;
					String currency;
					
					// Currency:
					currency = instance.getConfig().getString("Config.currency");
					
					if(inv.equalsIgnoreCase("inventory") == true){
					//Countprocess Inventory
					//Schleife durch alle Slots
						for(int i = 0; i < player.getInventory().getContents().length; i++){
							//Weise temporäre Variable den Slot zu.
							ItemStack item = player.getInventory().getItem(i);
							
							//Überprüfe ob es sich um einen Geldschein handelt
							//Schritt 1: Überprüfe ob Material = Papier
							//Schritt 2: Überprüfe ob der Gegenstand ItemMeta besitzt
							//Schritt 3: Überprüfe ob der Gegenstand einen Namen besitzt
							//Schritt 4: Überprüfe ob der Name einen Schein ist
							if(item != null && item.getType() == Material.PAPER && item.hasItemMeta() && item.getItemMeta().hasDisplayName() == true){
								String itemname = item.getItemMeta().getDisplayName();
																
								
								// Only paper whose display name is exactly green plus one of the
								// five denominations, a space and the currency counts; any other
								// named paper is ignored.
								if(itemname.equals(ChatColor.GREEN + "10.000 "+ currency) ||
								   itemname.equals(ChatColor.GREEN + "1.000 "+ currency) ||
								   itemname.equals(ChatColor.GREEN + "100 "+ currency) ||
								   itemname.equals(ChatColor.GREEN + "10 "+ currency) ||
								   itemname.equals(ChatColor.GREEN + "1 "+ currency)){
									
									
									//ItemName in Integer umwandeln.
									String name = item.getItemMeta().getDisplayName().replace(currency, "");
									// Turns the name into a number. With currency "€", "§a1.000 €"
									// loses the currency to become "§a1.000 ", then the dot to
									// "§a1000 ", then the space to "§a1000", then the color code
									// to "1000"; a stack of 3 then adds 3000.
									name = name.replace(".", "");
									name = name.replace(" ", "");
									name = ChatColor.stripColor(name);
									try {
									speicher = Integer.parseInt(name);
									} catch (NumberFormatException e) {}
									
									//Geld bestimmen
									money += speicher * item.getAmount();
								}
							}
							
						}
					
					//Geld zurückgeben
					return money;
					}
					
					
					// The bank is read the same way, slot by slot.
					if(inv.equalsIgnoreCase("bank")==true){
						
					for(int i = 0; i < bank.getContents().length; i++){
						ItemStack item = bank.getItem(i);
						
						if(item != null && item.getType() == Material.PAPER && item.hasItemMeta() && item.getItemMeta().hasDisplayName() == true){
							String itemname = item.getItemMeta().getDisplayName();
																								
							if(itemname.equals(ChatColor.GREEN + "10.000 "+ currency) ||
							   itemname.equals(ChatColor.GREEN + "1.000 "+ currency) ||
							   itemname.equals(ChatColor.GREEN + "100 "+ currency) ||
							   itemname.equals(ChatColor.GREEN + "10 "+ currency) ||
							   itemname.equals(ChatColor.GREEN + "1 "+ currency)){
								
								
								//ItemName in Integer umwandeln.
								String name = item.getItemMeta().getDisplayName().replace(currency, "");
								name = name.replace(".", "");
								name = name.replace(" ", "");
								name = ChatColor.stripColor(name);
								try {
								speicher = Integer.parseInt(name);
								} catch (NumberFormatException e) {}
								
								//Geld bestimmen
								money += speicher * item.getAmount();
						}
					}
					}
					//Geld zurückgeben
					return money;
					
					}
					
					// Any other inv value yields 0.
					return  money;
				}
	
	
						                //givemoney() erstellt Scheine und legt sie ins Inventar oder in die Bank
						public static boolean givemoney(Player player, int money, String inv){
							//Hilfsvariablen
							Inventory bank = getbank(player);
							String currency;
							//Anzahl der Scheine wird berechnet.
							int ScheinAnzahl = 0;
							
							//Sicherheitsverschluss.
							if(money >= 1){
							
							//Create Money
							currency = instance.getConfig().getString("Config.currency");
								//Alle Scheine gelten nur bis 10000.
								//Scheine erstellen:
							int zehntausender = money / 10000;
							// Splits money into decimal digits, with the 10.000 bill taking
							// everything above. Example: 23456 gives 2, 3, 4, 5 and 6 bills;
							// 150000 gives 15 of the 10.000 bill and nothing else.
							int tausender = (money - (zehntausender * 10000)) / 1000;
							int hunderter = (money - (zehntausender * 10000) - (tausender * 1000)) / 100;
							int zehner = (money - (zehntausender * 10000) - (tausender * 1000) - (hunderter * 100)) / 10;
							int einer = (money - (zehntausender * 10000) - (tausender * 1000) - (hunderter * 100) - (zehner * 10)) / 1;
								
							    // Every stack is built even when its count is 0, but only those
							    // with a count above 0 are added below.
							    ItemStack zehntausend = new ItemStack(Material.PAPER, zehntausender);
							    ItemMeta zehntausend_desc = zehntausend.getItemMeta();
							    zehntausend_desc.setDisplayName(ChatColor.GREEN + "10.000 " + currency);
							    zehntausend.setItemMeta(zehntausend_desc);
							    
							    ItemStack tausend = new ItemStack(Material.PAPER, tausender);
							    ItemMeta tausend_desc = tausend.getItemMeta();										  
							    tausend_desc.setDisplayName(ChatColor.GREEN + "1.000 " + currency);
							    tausend.setItemMeta(tausend_desc);
							    
							    ItemStack hundert = new ItemStack(Material.PAPER, hunderter);
							    ItemMeta hundert_desc = hundert.getItemMeta();
							    hundert_desc.setDisplayName(ChatColor.GREEN + "100 " + currency);
							    hundert.setItemMeta(hundert_desc);
							    
							    ItemStack zehn = new ItemStack(Material.PAPER, zehner);
							    ItemMeta zehn_desc = zehn.getItemMeta();
							    zehn_desc.setDisplayName(ChatColor.GREEN + "10 " + currency);
							    zehn.setItemMeta(zehn_desc);
							    
							    ItemStack eins = new ItemStack(Material.PAPER, einer);
							    ItemMeta eins_desc = eins.getItemMeta();					
							    eins_desc.setDisplayName(ChatColor.GREEN + "1 " + currency);
							    eins.setItemMeta(eins_desc);
							    
							    
							    //FreeSize überprüfen
							    if(zehntausender != 0){
							    	// ScheinAnzahl counts the denominations in use, one slot each,
							    	// so 23456 needs 5 free slots. Room inside existing stacks of
							    	// the same bill is not counted.
							    	ScheinAnzahl ++;
							    }
							    
							    if(tausender != 0){
							    	ScheinAnzahl ++;
							    }
							    
							    if(hunderter != 0){
							    	ScheinAnzahl ++;
							    }
							    
							    if(zehner != 0){
							    	ScheinAnzahl ++;
							    }
							    
							    if(einer != 0){
							    	ScheinAnzahl ++;
							    }
							    
							    
				    // Nothing is added unless all the needed slots are free, so a refused payment
				    // leaves the inventory unchanged and returns false after a message.
				    if(inv.equalsIgnoreCase("inventory")){
					//Prüfe ob HinzufügenDerScheine genug Platz im Inv. hat.
						if((getFreeSize(player, "inventory")) >= ScheinAnzahl){
						   if(zehntausender > 0){
						    		player.getInventory().addItem(zehntausend);
						    	}
							    
						    	if(tausender > 0){
						    		player.getInventory().addItem(tausend);
						    	}
							    
						    	if(hunderter > 0){
						    		player.getInventory().addItem(hundert);
						    	}
							    
						    	if(zehner > 0){
						    		player.getInventory().addItem(zehn);
						    	}
							    
						    	if(einer > 0){
						    		player.getInventory().addItem(eins);
						    	}
							    return true;
							    
					  } else{
							  player.sendMessage(ChatColor.RED + "Du hast nicht genug Platz im Inventar.");
							  return false;
						 }
					}
				    
				    
				    else if(inv.equalsIgnoreCase("bank")){
						//Prüfe ob genug Platz in der Bank für die Payscheine ist.
						if((getFreeSize(player, "bank")) >= ScheinAnzahl){
						// The bank path mirrors the inventory path on the bank's slots and returns
						// true once every non-empty stack is added.
						if(zehntausender > 0){
							bank.addItem(zehntausend);		
						}
						if(tausender > 0){
							bank.addItem(tausend);	
						}
						if(hunderter > 0){
							bank.addItem(hundert);	
						}
						if(zehner > 0){
							bank.addItem(zehn);		
						}
						if(einer > 0){
							bank.addItem(eins);		
						}
						return true;
				    	}	else{
								player.sendMessage(ChatColor.RED + "Du hast nicht genug Platz auf der Bank.");
								return false;
						}
				    }
				   }
							// Reached for money below 1 or for an inv other than inventory or
							// bank; it returns false with no message, so a stored balance of 0
							// loads as an empty bank.
							return false;
				    }
						
						
									                   //takemoney()
	               public static void takemoney(Player player, int geld, String inv){
							//Variablen
								Inventory bank = getbank(player);
							    int guthaben = 0;
							    String currency;
							    
							    // currency festlegen:
							currency = instance.getConfig().getString("Config.currency");
							
							//inventarcheck
							if(inv.equalsIgnoreCase("inventory") == true){
								// inv is matched ignoring case; for any other value guthaben stays
								// 0, the check below fails and nothing changes.
								guthaben = getmoney(player, "inventory");
							}
							else if(inv.equalsIgnoreCase("bank") == true){
								guthaben = getmoney(player, "bank");
							}
								
								
								//Voraussetzung überprüfen
								if(guthaben >= geld && geld >= 1){
									
									//Alle Scheine gelten nur bis 10000.
									//Scheine erstellen: so viele von jeder Sorte, wie das Guthaben höchstens hergibt, damit alle entfernt werden.
									int zehntausender = guthaben / 10000;
									// These are upper bounds, not the mix the player actually
									// holds: no one can hold more bills of a kind than the total
									// divided by its value, so removeItem with these counts clears
									// every bill of each kind. Example: a total of 1234 gives 0,
									// 1, 12, 123 and 1234.
									int tausender = guthaben / 1000;
									int hunderter = guthaben / 100;
									int zehner = guthaben / 10;
									int einer = guthaben;
									
									   ItemStack zehntausend = new ItemStack(Material.PAPER, zehntausender);
									   ItemMeta zehntausend_desc = zehntausend.getItemMeta();
									   zehntausend_desc.setDisplayName(ChatColor.GREEN + "10.000 " + currency);
									   zehntausend.setItemMeta(zehntausend_desc);
									    
									   ItemStack tausend = new ItemStack(Material.PAPER, tausender);
									   ItemMeta tausend_desc = tausend.getItemMeta();										  
									   tausend_desc.setDisplayName(ChatColor.GREEN + "1.000 " + currency);
									   tausend.setItemMeta(tausend_desc);
									    
									    ItemStack hundert = new ItemStack(Material.PAPER, hunderter);
									    ItemMeta hundert_desc = hundert.getItemMeta();
									    hundert_desc.setDisplayName(ChatColor.GREEN + "100 " + currency);
									    hundert.setItemMeta(hundert_desc);
									    
									    ItemStack zehn = new ItemStack(Material.PAPER, zehner);
									    ItemMeta zehn_desc = zehn.getItemMeta();
									    zehn_desc.setDisplayName(ChatColor.GREEN + "10 " + currency);
									    zehn.setItemMeta(zehn_desc);
									    
									    ItemStack eins = new ItemStack(Material.PAPER, einer);
									    ItemMeta eins_desc = eins.getItemMeta();					
									    eins_desc.setDisplayName(ChatColor.GREEN + "1 " + currency);
									    eins.setItemMeta(eins_desc);
									    
									   
									    // removeItem takes away up to the given amount of matching
									    // paper and leaves the other items alone.
									    if(inv.equalsIgnoreCase("inventory") == true){
									    //Entferne ALLE SCHEINE
									    if(zehntausender > 0){
									    player.getInventory().removeItem(zehntausend);	
									    }
									    
									    if(tausender > 0){
									    player.getInventory().removeItem(tausend);	
									    }
									    
									    if(hunderter > 0){
									    player.getInventory().removeItem(hundert);	
									    }
									    
									    if(zehner > 0){
									    player.getInventory().removeItem(zehn);	
									    }
									    
									    if(einer > 0){
									    player.getInventory().removeItem(eins);	
									    }
									   }
									    
									   else if(inv.equalsIgnoreCase("bank") == true){
									    
									    
									    if(zehntausender > 0){
									    	bank.removeItem(zehntausend);	
									    }
									    
									    if(tausender > 0){
									    	bank.removeItem(tausend);	
									    }
									    
									    if(hunderter > 0){
									    	bank.removeItem(hundert);	
									    }
									    
									    if(zehner > 0){
									    	bank.removeItem(zehn);	
									    }
									    
									    if(einer > 0){
									    	bank.removeItem(eins);	
									    }
									   }
									  
									    //Geld erstatten
									    guthaben -= geld;
					 					// After all bills are gone, the rest of the old total
					 					// comes back as the fewest bills. Example: holding 1234
					 					// and taking 300 clears everything and gives 934 back as
					 					// nine 100, three 10 and four 1 bills. When geld equals
					 					// the whole total, the remainder is 0 and givemoney adds
					 					// nothing. If geld exceeds the total or is below 1, the
					 					// method changes nothing and sends no message.
					 					givemoney(player, guthaben, inv);
					 					
							}
								}
	
	
    
         /**
          * Trades ten bills of the given value for one of the next higher value in the player's
          * inventory. Returns -1 with a message when no slot is free, 1 after a trade, and 0 when
          * no single stack of that bill holds at least 10 or when einheit is not 1, 10, 100 or
          * 1000. Stacks are checked one at a time, so two stacks of 5 do not qualify.
          */
         public static int exchangeup(Player p, int einheit){
		//Variablen
		int status = 0;
		
		String currency;
		
		// currency festlegen:
		currency = instance.getConfig().getString("Config.currency");
		
		// Mindestens ein freier Slot im Inventar?
		if(getFreeSize(p, "inventory") >= 1){
		
		//1000 > 10000
		if(einheit == 1000){
			//Überprüfe Spieler
			if(p.getInventory().getContents() != null){
				//Überprüfe ob der Spieler (mind.)10 1000 Scheine trägt
				
				for(ItemStack stack : p.getInventory().getContents()){
					// The stack is found by the exact name givemoney sets, so bills made under
					// another currency setting are skipped.
					if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "1.000 "+ currency)){
					     if(stack.getAmount() >= 10){
						//Bei Erfolg: Entferne 10 1000er Scheine und gebe 1 10000er
						stack.setAmount(stack.getAmount()-10);
						// Shrinking the stack in place changes the inventory directly. The round
						// amount passed to givemoney comes out as exactly one bill of the next
						// value, which uses the free slot checked above.
						givemoney(p, 10000, "inventory");
							status = 1;
						return status;
					     }
					}
				}
			}
		}
		
		//100 > 1000
		if(einheit == 100){
			//Überprüfe Spieler
			if(p.getInventory().getContents() != null){
				//Überprüfe ob der Spieler (mind.)10 100er Scheine trägt
				
				for(ItemStack stack : p.getInventory().getContents()){
					if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "100 "+ currency)){
					     if(stack.getAmount() >= 10){
							//Bei Erfolg: Entferne 10 100er Scheine und gebe 1 1000er
							stack.setAmount(stack.getAmount()-10);
							givemoney(p, 1000, "inventory");
							status = 1;
								return status;
					     							}
					  					}
					  				}
					  			}
		}
					  			
					  		//10 > 100
							if(einheit == 10){
							//Überprüfe Spieler
							if(p.getInventory().getContents() != null){
								//Überprüfe ob der Spieler (mind.)10 10er Scheine trägt
								
								for(ItemStack stack : p.getInventory().getContents()){
									if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "10 "+ currency)){
									     if(stack.getAmount() >= 10){
											//Bei Erfolg: Entferne 10 10er Scheine und gebe 1 100er
											stack.setAmount(stack.getAmount()-10);
											givemoney(p, 100, "inventory");
											status = 1;
												return status;
									     }
									}
								}
							}
						}
							
							//1 > 10
							if(einheit == 1){
							//Überprüfe Spieler
							if(p.getInventory().getContents() != null){
								//Überprüfe ob der Spieler (mind.)10 1er Scheine besitzt
								
								for(ItemStack stack : p.getInventory().getContents()){
									if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "1 "+ currency)){
									     if(stack.getAmount() >= 10){
											//Bei Erfolg: Entferne 10 1er Scheine und gebe 1 10er
											stack.setAmount(stack.getAmount()-10);
											givemoney(p, 10, "inventory");
											status = 1;
											return status;
									     }
									}
								}
							} else{
								return status;
									}
								  }
			// Reached when no matching stack was found or einheit is unsupported; the inventory is
			// unchanged then.
			return status;
			}
		
		//Sonst kein Platz.
		else {
			status = -1;
			p.sendMessage(ChatColor.RED + "Du hast nicht genug Platz im Inventar.");
			return status;
		}
		
		}
		
		




	/**
	 * Trades one bill for ten of the next lower value. Returns -1 when fewer than two slots are
	 * free, 1 after a trade, and 0 when no bill of that value is carried or when einheit is not
	 * 10, 100, 1000 or 10000.
	 */
	public static int exchangedown(Player p, int einheit){
		//Variablen
		int status = 0;
		
		String currency;
		
		// currency festlegen:
		currency = instance.getConfig().getString("Config.currency");
		
		// Die zehn kleineren Scheine kommen in zwei Schritten (z.B. 9.000, dann 1.000), die je einen freien Slot brauchen.
		if(getFreeSize(p, "inventory") < 2){
			status = -1;
			p.sendMessage(ChatColor.RED + "Du hast nicht genug Platz im Inventar.");
			return status;
		}
		
		//10000 > 1000
					if(einheit == 10000){
					//Überprüfe Spieler
					if(p.getInventory().getContents() != null){
					//Überprüfe ob der Spieler (mind.)1 10000er Scheine besitzt
					
					for(ItemStack stack : p.getInventory().getContents()){
						if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "10.000 "+ currency)){
								if(stack.getAmount() >= 1){
								//Bei Erfolg: Entferne 1 10000er Scheine und gebe 9000, dann 1000
								stack.setAmount(stack.getAmount()-1);
								// Passing 10000 to givemoney would come out as a single 10.000
								// bill again, because givemoney uses the largest bills it can.
								// Paying 9000 and then 1000 forces the change into 1.000 bills.
								givemoney(p, 9000, "inventory");
								givemoney(p, 1000, "inventory");
									status = 1;
									return status;
								} else{
									p.sendMessage(ChatColor.RED + "Du brauchst mehr zum wechseln.");
								}
							}
						}
					}
					}
		
			//1000 > 100
			if(einheit == 1000){
				//Überprüfe Spieler
				if(p.getInventory().getContents() != null){
				//Überprüfe ob der Spieler (mind.)1 1000er Scheine besitzt
				
				for(ItemStack stack : p.getInventory().getContents()){
					if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "1.000 "+ currency)){
							if(stack.getAmount() >= 1){
							//Bei Erfolg: Entferne 1 1000er Scheine und gebe 900, dann 100
							stack.setAmount(stack.getAmount()-1);
							// Same split one step lower: 900 gives nine 100 bills and the extra
							// 100 gives the tenth.
							givemoney(p, 900, "inventory");
							givemoney(p, 100, "inventory");
								status = 1;
								return status;
							} else{
								p.sendMessage(ChatColor.RED + "Du brauchst mehr zum wechseln.");
							}
						}
					}
				}
				}
			//100 > 10
				if(einheit == 100){
					//Überprüfe Spieler
					if(p.getInventory().getContents() != null){
					//Überprüfe ob der Spieler (mind.)1 100er Scheine trägt
					
					for(ItemStack stack : p.getInventory().getContents()){
						if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "100 "+ currency)){
								if(stack.getAmount() >= 1){
								//Bei Erfolg: Entferne 1 100er Scheine und gebe 90, dann 10
								stack.setAmount(stack.getAmount()-1);
								// 90 gives nine 10 bills and the extra 10 gives the tenth.
								givemoney(p, 90, "inventory");
								givemoney(p, 10, "inventory");
									status = 1;
									return status;
								} else{
									p.sendMessage(ChatColor.RED + "Du brauchst mehr zum wechseln.");
								}
							}
						}
					}
					}
				//10 > 1
					if(einheit == 10){
						//Überprüfe Spieler
						if(p.getInventory().getContents() != null){
						//Überprüfe ob der Spieler (mind.)1 10er Scheine besitzt
						
						for(ItemStack stack : p.getInventory().getContents()){
							if(stack != null && stack.getType() != null && stack.getType() == Material.PAPER && stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() == true && stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "10 "+ currency)){
									if(stack.getAmount() >= 1){
									//Bei Erfolg: Entferne 1 10er Scheine und gebe 9, dann 1
									stack.setAmount(stack.getAmount()-1);
									// 9 gives nine 1 bills and the extra 1 gives the tenth.
									givemoney(p, 9, "inventory");
									givemoney(p, 1, "inventory");
										status = 1;
										return status;
									} else{
										p.sendMessage(ChatColor.RED + "Du brauchst mehr zum wechseln.");
									}
								}
							}
						}
						} 
		  // Reached when no bill of the requested value is carried or einheit is unsupported;
		  // nothing is changed then.
		  return status;
	}
}
