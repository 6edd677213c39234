// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;

/** A world: blocks (type id and data byte each), a biome per x,z column, players. */
public interface World {

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	int getHighestBlockYAt(int x, int z);

	Chunk getChunkAt(int x, int z);

	boolean isChunkLoaded(int x, int z);

	Chunk[] getLoadedChunks();

	boolean refreshChunk(int x, int z);

	List<Player> getPlayers();

	String getName();

	Location getSpawnLocation();

	boolean setSpawnLocation(int x, int y, int z);

	long getFullTime();

	Biome getBiome(int x, int z);

	void setBiome(int x, int z, Biome bio);

	int getMaxHeight();

	long getSeed();

	Environment getEnvironment();

	WorldType getWorldType();

	ChunkGenerator getGenerator();

	File getWorldFolder();

	void save();

	/** The dimension kind of a world. */
	enum Environment {
		NORMAL(0),
		NETHER(-1),
		THE_END(1);

		private final int id;

		Environment(int id) {
			this.id = id;
		}

		@Deprecated
		public int getId() {
			return id;
		}

		@Deprecated
		public static Environment getEnvironment(int id) {
			for (Environment env : values()) {
				if (env.id == id) {
					return env;
				}
			}
			return null;
		}
	}
}
