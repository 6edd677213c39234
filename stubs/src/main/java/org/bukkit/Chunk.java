// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

import org.bukkit.block.Block;

/** A 16x16 column of a world. */
public interface Chunk {

	int getX();

	int getZ();

	World getWorld();

	/** Block at chunk-relative x (0-15), y (0-255), z (0-15). */
	Block getBlock(int x, int y, int z);

	boolean isLoaded();

	boolean load();

	boolean unload();
}
