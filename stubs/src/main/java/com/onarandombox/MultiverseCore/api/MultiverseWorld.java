// Stand-in for Multiverse-Core 2.x, written from BravizoTools' calls only.
package com.onarandombox.MultiverseCore.api;

import org.bukkit.Location;
import org.bukkit.World;

/** A world known to Multiverse and its settings. */
public interface MultiverseWorld {

	String getName();

	/** The Bukkit world, or null while it is not loaded. */
	World getCBWorld();

	void setAllowAnimalSpawn(boolean allowAnimalSpawn);

	void setAllowMonsterSpawn(boolean allowMonsterSpawn);

	/** @param difficulty a name (peaceful, easy, normal, hard) or its number; @return false if unknown */
	boolean setDifficulty(String difficulty);

	void setEnableWeather(boolean enableWeather);

	void setSpawnLocation(Location spawnLocation);

	/** @param gameMode a name (survival, creative, adventure, spectator) or its number; @return false if unknown */
	boolean setGameMode(String gameMode);

	/** Whether the world is loaded when the server starts. */
	void setAutoLoad(boolean autoLoad);
}
