// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.Chunk;
import org.bukkit.block.Biome;

/**
 * A 16x16 column of 256 blocks: 16 sections of 16x16x16, each allocated on its first non-air
 * block; a type id and a data byte per block, a biome per x,z column.
 */
public class StandInChunk implements Chunk {

	final StandInWorld world;
	final int x;
	final int z;
	final char[][] ids = new char[16][];
	final byte[][] data = new byte[16][];
	final Biome[] biomes = new Biome[256];
	boolean loaded = true;

	StandInChunk(StandInWorld world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
		java.util.Arrays.fill(biomes, Biome.PLAINS);
	}

	static int index(int bx, int y, int bz) {
		return ((y & 15) << 8) | ((bz & 15) << 4) | (bx & 15);
	}

	int getId(int bx, int y, int bz) {
		if (y < 0 || y > 255 || ids[y >> 4] == null) {
			return 0;
		}
		return ids[y >> 4][index(bx, y, bz)];
	}

	int getData(int bx, int y, int bz) {
		if (y < 0 || y > 255 || data[y >> 4] == null) {
			return 0;
		}
		return data[y >> 4][index(bx, y, bz)];
	}

	/** Sets id and data (0-15); false when y is outside 0-255. */
	boolean set(int bx, int y, int bz, int id, int d) {
		if (y < 0 || y > 255) {
			return false;
		}
		int s = y >> 4;
		if (ids[s] == null) {
			if (id == 0 && d == 0) {
				return true;
			}
			ids[s] = new char[4096];
			data[s] = new byte[4096];
		}
		ids[s][index(bx, y, bz)] = (char) id;
		data[s][index(bx, y, bz)] = (byte) (d & 15);
		return true;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getZ() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StandInChunk && ((StandInChunk) o).world == world && ((StandInChunk) o).x == x && ((StandInChunk) o).z == z;
	}

	@Override
	public int hashCode() {
		return world.hashCode() * 31 + x * 7919 + z;
	}

	@Override
	public String toString() {
		return "StandInChunk{" + world.getName() + "," + x + "," + z + "}";
	}
}
