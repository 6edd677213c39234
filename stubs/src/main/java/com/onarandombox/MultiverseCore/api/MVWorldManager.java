// Stand-in for Multiverse-Core 2.x, written from BravizoTools' calls only.
package com.onarandombox.MultiverseCore.api;

import java.util.Collection;
import java.util.List;

import org.bukkit.World.Environment;
import org.bukkit.WorldType;

/** The worlds Multiverse knows, loaded or not. */
public interface MVWorldManager {

	/**
	 * Creates (or loads from its folder) a world and adds it to Multiverse.
	 *
	 * @param seedString a number, or any text whose hash is used; null or empty for a random seed
	 * @param generator "Plugin:id" of a plug-in's world generator, or null
	 * @return false when Multiverse already knows the world or it could not be created
	 */
	boolean addWorld(String name, Environment env, String seedString, WorldType type, Boolean generateStructures, String generator);

	/** @return the world if Multiverse knows it and it is loaded, else null */
	MultiverseWorld getMVWorld(String name);

	/** The known worlds that are loaded. */
	Collection<MultiverseWorld> getMVWorlds();

	/** The names of the known worlds that are not loaded. */
	List<String> getUnloadedWorlds();

	/** Loads a known world. @return false when Multiverse does not know it or it could not be loaded */
	boolean loadWorld(String name);

	/** Unloads the world, deletes its folder and forgets it. */
	boolean deleteWorld(String name);

	/** Forgets the world; its folder stays. @return false when Multiverse did not know it */
	boolean removeWorldFromConfig(String name);
}
