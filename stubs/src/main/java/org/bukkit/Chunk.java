// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

/** A 16x16 column of a world. */
public interface Chunk {

	int getX();

	int getZ();
}
