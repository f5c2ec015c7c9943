// Stand-in for Bukkit's JavaPlugin and its loader; not the real Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in made with new outside load keeps a null data folder here, while Bukkit's constructor
 * throws unless Bukkit's own plug-in class loader loaded the class.
 */
public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** A command named in plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, no defaults from a config.yml inside the jar are applied; only the
			// file in the data folder is read.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.err.println("Cannot save config.yml: " + e);
		}
	}

	/**
	 * Loads a plug-in jar, or classes folder, from its plugin.yml with a class loader of its own, which takes
	 * the plug-in's classes from there first: each load starts them anew. Data folder: pluginsFolder/<name>.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File jar, File pluginsFolder) throws IOException {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded == null) {
						try {
							loaded = findClass(name);
						} catch (ClassNotFoundException notInJar) {
							loaded = super.loadClass(name, resolve);
						}
					}
					return loaded;
				}
			}
		};
		URL descriptionFile = loader.findResource("plugin.yml");
		if (descriptionFile == null) {
			throw new IOException(jar + " has no plugin.yml");
		}
		Map<String, Object> description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("Cannot load " + description.get("main"), e);
		}
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			plugin.commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
		}
		return plugin;
	}
}
