// Stand-in for Multiverse-Core 2.x, written from BravizoTools' calls only.
package com.onarandombox.MultiverseCore;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

import com.onarandombox.MultiverseCore.api.MultiverseWorld;
import com.onarandombox.MultiverseCore.utils.WorldManager;

/**
 * A world known to Multiverse. Its settings live in the world's section of worlds.yml; each
 * setter saves the file and, where Bukkit has the setting, applies it to the loaded world.
 */
public class MVWorld implements MultiverseWorld {

	private final WorldManager manager;
	private final String name;

	public MVWorld(WorldManager manager, String name) {
		this.manager = manager;
		this.name = name;
	}

	private ConfigurationSection section() {
		return manager.getWorldSection(name);
	}

	private void set(String key, Object value) {
		section().set(key, value);
		manager.save();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public World getCBWorld() {
		return Bukkit.getWorld(name);
	}

	@Override
	public void setAllowAnimalSpawn(boolean allowAnimalSpawn) {
		set("animals", allowAnimalSpawn);
	}

	@Override
	public void setAllowMonsterSpawn(boolean allowMonsterSpawn) {
		set("monsters", allowMonsterSpawn);
	}

	/**
	 * In this stub the difficulty is only saved to worlds.yml and never applied to the loaded
	 * world, unlike Multiverse-Core, which also sets it on the Bukkit world.
	 */
	@Override
	public boolean setDifficulty(String difficulty) {
		Difficulty d = parseDifficulty(difficulty);
		if (d == null) {
			return false;
		}
		set("difficulty", d.name());
		return true;
	}

	@Override
	public void setEnableWeather(boolean enableWeather) {
		set("weather", enableWeather);
	}

	@Override
	public void setSpawnLocation(Location spawnLocation) {
		set("spawn.x", spawnLocation.getBlockX());
		set("spawn.y", spawnLocation.getBlockY());
		set("spawn.z", spawnLocation.getBlockZ());
		if (getCBWorld() != null) {
			getCBWorld().setSpawnLocation(spawnLocation.getBlockX(), spawnLocation.getBlockY(), spawnLocation.getBlockZ());
		}
	}

	@Override
	public boolean setGameMode(String gameMode) {
		GameMode mode = parseGameMode(gameMode);
		if (mode == null) {
			return false;
		}
		set("gameMode", mode.name());
		return true;
	}

	@Override
	public void setAutoLoad(boolean autoLoad) {
		set("autoLoad", autoLoad);
	}

	/** The game mode players get when they enter the world, or null if none was set. */
	public GameMode getGameMode() {
		String mode = section().getString("gameMode");
		return mode == null ? null : GameMode.valueOf(mode);
	}

	private static Difficulty parseDifficulty(String text) {
		try {
			return Difficulty.getByValue(Integer.parseInt(text));
		} catch (NumberFormatException e) {
			for (Difficulty d : Difficulty.values()) {
				if (d.name().equalsIgnoreCase(text)) {
					return d;
				}
			}
			return null;
		}
	}

	private static GameMode parseGameMode(String text) {
		try {
			return GameMode.getByValue(Integer.parseInt(text));
		} catch (NumberFormatException e) {
			for (GameMode mode : GameMode.values()) {
				if (mode.name().equalsIgnoreCase(text)) {
					return mode;
				}
			}
			return null;
		}
	}
}
