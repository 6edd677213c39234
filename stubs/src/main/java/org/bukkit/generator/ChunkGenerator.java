// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.generator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Generates the blocks of new chunks. The server calls generateChunkData first; a generator that
 * does not override it (it throws UnsupportedOperationException) is asked through
 * generateExtBlockSections, generateBlockSections and generate, in that order.
 */
public abstract class ChunkGenerator {

	/** The biomes of the chunk being generated, by chunk-relative x and z. */
	public interface BiomeGrid {
	}

	/** The blocks of one chunk being generated, chunk-relative x (0-15), y, z (0-15). */
	public interface ChunkData {

		@Deprecated
		void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, int blockId);

		@Deprecated
		void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, int blockId, int data);

		@Deprecated
		void setBlock(int x, int y, int z, int blockId);

		@Deprecated
		void setBlock(int x, int y, int z, int blockId, byte data);

		@Deprecated
		int getTypeId(int x, int y, int z);

		@Deprecated
		byte getData(int x, int y, int z);
	}

	/** Block ids of a chunk as [y * 256 + z * 16 + x] for y below 128. */
	@Deprecated
	public byte[] generate(World world, Random random, int x, int z) {
		throw new UnsupportedOperationException("This generator overrides none of the generate methods");
	}

	/** Sections of 16 blocks high, each [(y & 15) << 8 | z << 4 | x]; null if not overridden. */
	@Deprecated
	public short[][] generateExtBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
		return null;
	}

	/** Like generateExtBlockSections with byte ids; null if not overridden. */
	@Deprecated
	public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
		return null;
	}

	public ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome) {
		throw new UnsupportedOperationException("generateChunkData is not overridden");
	}

	protected final ChunkData createChunkData(World world) {
		return Bukkit.getServer().createChunkData(world);
	}

	public List<BlockPopulator> getDefaultPopulators(World world) {
		return new ArrayList<BlockPopulator>();
	}

	/** A fixed spawn location, or null to have the server find one. */
	public Location getFixedSpawnLocation(World world, Random random) {
		return null;
	}
}
