// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.World;

/** Decorates a freshly generated chunk. */
public abstract class BlockPopulator {

	public abstract void populate(World world, Random random, Chunk source);
}
