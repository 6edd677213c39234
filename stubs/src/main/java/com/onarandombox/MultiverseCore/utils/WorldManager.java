// Stand-in for Multiverse-Core 2.x, written from BravizoTools' calls only.
package com.onarandombox.MultiverseCore.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import com.onarandombox.MultiverseCore.MVWorld;
import com.onarandombox.MultiverseCore.MultiverseCore;
import com.onarandombox.MultiverseCore.api.MVWorldManager;
import com.onarandombox.MultiverseCore.api.MultiverseWorld;

import standin.StandInServer;

/**
 * The worlds Multiverse knows, each with a section "worlds.&lt;name&gt;" in worlds.yml that holds
 * how to create it (environment, seed, type, generator, generateStructures), autoLoad and the
 * settings of MVWorld. Whether a world is loaded is Bukkit's to say.
 */
public class WorldManager implements MVWorldManager {

	/** The file the stand-in server writes into every world folder. */
	private static final String WORLD_MARKER = "world.yml";

	private final File file;
	private YamlConfiguration config;
	private final Map<String, MVWorld> worlds = new LinkedHashMap<String, MVWorld>();

	public WorldManager(MultiverseCore plugin) {
		this.file = new File(plugin.getDataFolder(), "worlds.yml");
	}

	/**
	 * Reads worlds.yml and loads the worlds marked autoLoad. Without the file (first start) the
	 * default world "world", the loaded worlds and the world folders in the server folder are
	 * taken in.
	 */
	public void loadWorlds() {
		boolean firstStart = !file.exists();
		config = YamlConfiguration.loadConfiguration(file);
		if (config.getConfigurationSection("worlds") != null) {
			for (String name : config.getConfigurationSection("worlds").getKeys(false)) {
				worlds.put(name, new MVWorld(this, name));
			}
		}
		if (firstStart) {
			importWorld("world");
			for (World world : Bukkit.getWorlds()) {
				importWorld(world.getName());
			}
			File[] folders = Bukkit.getWorldContainer().listFiles();
			if (folders != null) {
				for (File folder : folders) {
					if (new File(folder, WORLD_MARKER).isFile()) {
						importWorld(folder.getName());
					}
				}
			}
			save();
		}
		for (String name : worlds.keySet()) {
			if (getWorldSection(name).getBoolean("autoLoad") && Bukkit.getWorld(name) == null) {
				load(name);
			}
		}
	}

	private void importWorld(String name) {
		if (worlds.containsKey(name)) {
			return;
		}
		World world = Bukkit.getWorld(name);
		ConfigurationSection section = config.createSection("worlds." + name);
		section.set("environment", world != null ? world.getEnvironment().name() : Environment.NORMAL.name());
		if (world != null) {
			section.set("seed", world.getSeed());
			section.set("type", world.getWorldType().name());
		}
		section.set("autoLoad", true);
		worlds.put(name, new MVWorld(this, name));
	}

	public ConfigurationSection getWorldSection(String name) {
		return config.getConfigurationSection("worlds." + name);
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Creates or loads a known world from its section. @return false if Bukkit gave no world */
	private boolean load(String name) {
		ConfigurationSection section = getWorldSection(name);
		WorldCreator creator = new WorldCreator(name);
		creator.environment(Environment.valueOf(section.getString("environment")));
		if (section.contains("seed")) {
			creator.seed(section.getLong("seed"));
		}
		if (section.contains("type")) {
			creator.type(WorldType.valueOf(section.getString("type")));
		}
		if (section.contains("generateStructures")) {
			creator.generateStructures(section.getBoolean("generateStructures"));
		}
		if (section.getString("generator") != null) {
			creator.generator(section.getString("generator"));
		}
		World world = Bukkit.createWorld(creator);
		if (world == null) {
			StandInServer.log("[Multiverse-Core] World '" + name + "' could not be loaded");
			return false;
		}
		StandInServer.log("[Multiverse-Core] World '" + name + "' loaded");
		return true;
	}

	@Override
	public boolean addWorld(String name, Environment env, String seedString, WorldType type, Boolean generateStructures, String generator) {
		if (worlds.containsKey(name)) {
			StandInServer.log("[Multiverse-Core] World '" + name + "' already exists");
			return false;
		}
		WorldCreator creator = new WorldCreator(name);
		creator.environment(env);
		if (seedString != null && !seedString.isEmpty()) {
			try {
				creator.seed(Long.parseLong(seedString));
			} catch (NumberFormatException e) {
				creator.seed(seedString.hashCode());
			}
		}
		if (type != null) {
			creator.type(type);
		}
		if (generateStructures != null) {
			creator.generateStructures(generateStructures);
		}
		if (generator != null) {
			creator.generator(generator);
		}
		World world = Bukkit.createWorld(creator);
		if (world == null) {
			StandInServer.log("[Multiverse-Core] World '" + name + "' could not be created");
			return false;
		}
		ConfigurationSection section = config.createSection("worlds." + name);
		section.set("environment", env.name());
		section.set("seed", world.getSeed());
		section.set("type", creator.type().name());
		section.set("generateStructures", creator.generateStructures());
		if (generator != null) {
			section.set("generator", generator);
		}
		section.set("autoLoad", true);
		worlds.put(name, new MVWorld(this, name));
		save();
		StandInServer.log("[Multiverse-Core] World '" + name + "' created" + (generator != null ? " with generator " + generator : ""));
		return true;
	}

	@Override
	public MultiverseWorld getMVWorld(String name) {
		if (worlds.containsKey(name) && Bukkit.getWorld(name) != null) {
			return worlds.get(name);
		}
		return null;
	}

	@Override
	public Collection<MultiverseWorld> getMVWorlds() {
		List<MultiverseWorld> loaded = new ArrayList<MultiverseWorld>();
		for (MVWorld world : worlds.values()) {
			if (world.getCBWorld() != null) {
				loaded.add(world);
			}
		}
		return loaded;
	}

	@Override
	public List<String> getUnloadedWorlds() {
		List<String> unloaded = new ArrayList<String>();
		for (String name : worlds.keySet()) {
			if (Bukkit.getWorld(name) == null) {
				unloaded.add(name);
			}
		}
		return unloaded;
	}

	@Override
	public boolean loadWorld(String name) {
		if (!worlds.containsKey(name)) {
			StandInServer.log("[Multiverse-Core] World '" + name + "' is not known to Multiverse");
			return false;
		}
		if (Bukkit.getWorld(name) != null) {
			return true;
		}
		return load(name);
	}

	@Override
	public boolean deleteWorld(String name) {
		World world = Bukkit.getWorld(name);
		File folder = world != null ? world.getWorldFolder() : new File(Bukkit.getWorldContainer(), name);
		if (!worlds.containsKey(name) && !folder.exists()) {
			StandInServer.log("[Multiverse-Core] World '" + name + "' does not exist");
			return false;
		}
		if (world != null) {
			// Players leave for the first world's spawn before the world is unloaded.
			World first = Bukkit.getWorlds().get(0);
			if (first != world) {
				for (Player p : world.getPlayers()) {
					p.teleport(first.getSpawnLocation());
				}
			}
			if (!Bukkit.unloadWorld(world, false)) {
				StandInServer.log("[Multiverse-Core] World '" + name + "' could not be unloaded");
				return false;
			}
		}
		deleteFolder(folder);
		removeWorldFromConfig(name);
		StandInServer.log("[Multiverse-Core] World '" + name + "' deleted");
		return true;
	}

	private static void deleteFolder(File folder) {
		File[] files = folder.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteFolder(f);
			}
		}
		folder.delete();
	}

	@Override
	public boolean removeWorldFromConfig(String name) {
		if (worlds.remove(name) == null) {
			return false;
		}
		config.set("worlds." + name, null);
		save();
		return true;
	}
}
