// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.generator.ChunkGenerator;

/** The blocks a generator fills in for one chunk (chunk-relative x, z 0-15; y 0-255). */
public class StandInChunkData implements ChunkGenerator.ChunkData {

	private final StandInChunk blocks = new StandInChunk(null, 0, 0);

	void copyTo(StandInChunk chunk) {
		for (int s = 0; s < 16; s++) {
			if (blocks.ids[s] != null) {
				chunk.ids[s] = blocks.ids[s].clone();
				chunk.data[s] = blocks.data[s].clone();
			}
		}
	}

	@Override
	public void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, int blockId) {
		setRegion(xMin, yMin, zMin, xMax, yMax, zMax, blockId, 0);
	}

	/** Fills from the min corner (inclusive) to the max corner (exclusive). */
	@Override
	public void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, int blockId, int data) {
		for (int x = Math.max(xMin, 0); x < Math.min(xMax, 16); x++) {
			for (int y = Math.max(yMin, 0); y < Math.min(yMax, 256); y++) {
				for (int z = Math.max(zMin, 0); z < Math.min(zMax, 16); z++) {
					setBlock(x, y, z, blockId, (byte) data);
				}
			}
		}
	}

	@Override
	public void setBlock(int x, int y, int z, int blockId) {
		setBlock(x, y, z, blockId, (byte) 0);
	}

	@Override
	public void setBlock(int x, int y, int z, int blockId, byte data) {
		if (x >= 0 && x < 16 && z >= 0 && z < 16) {
			blocks.set(x, y, z, blockId, data);
		}
	}

	@Override
	public int getTypeId(int x, int y, int z) {
		return x < 0 || x > 15 || z < 0 || z > 15 ? 0 : blocks.getId(x, y, z);
	}

	@Override
	public byte getData(int x, int y, int z) {
		return (byte) (x < 0 || x > 15 || z < 0 || z > 15 ? 0 : blocks.getData(x, y, z));
	}
}
