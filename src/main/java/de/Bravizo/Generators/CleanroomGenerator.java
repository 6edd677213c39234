package de.Bravizo.Generators;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

/**
 * Generator for the worlds of the WorldSystem ("BravizoTools:."): every chunk stays empty, so a
 * new world holds only the blocks that are placed later, like the stone under its spawn.
 */
public class CleanroomGenerator extends ChunkGenerator {

	/**
	 * @param id (text after "BravizoTools:", "." for an empty world)
	 */
	public CleanroomGenerator(String id) {
	}

	@Override
	public ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome) {
		// nothing is set, so the whole chunk is air
		return createChunkData(world);
	}
}
