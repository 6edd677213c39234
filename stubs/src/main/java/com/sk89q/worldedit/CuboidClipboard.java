// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

/**
 * A box of blocks (type id and data). Width is the size along x, length along z, height along y.
 * copy reads the box that starts at the origin; paste writes it at the given position plus the
 * offset.
 */
public class CuboidClipboard {

	private final Vector size;
	private final int[][][] ids;
	private final int[][][] datas;
	private final Vector origin;
	private Vector offset = new Vector(0, 0, 0);

	public CuboidClipboard(Vector size, Vector origin) {
		this.size = size;
		this.origin = origin;
		this.ids = new int[size.getBlockX()][size.getBlockY()][size.getBlockZ()];
		this.datas = new int[size.getBlockX()][size.getBlockY()][size.getBlockZ()];
	}

	public int getWidth() {
		return size.getBlockX();
	}

	public int getLength() {
		return size.getBlockZ();
	}

	public Vector getOrigin() {
		return origin;
	}

	public void setOffset(Vector offset) {
		this.offset = offset;
	}

	/** Reads the blocks from origin to origin + size - 1 in the edit session's world. */
	public void copy(EditSession editSession) {
		for (int x = 0; x < size.getBlockX(); x++) {
			for (int y = 0; y < size.getBlockY(); y++) {
				for (int z = 0; z < size.getBlockZ(); z++) {
					int[] block = editSession.getBlock(origin.add(x, y, z));
					ids[x][y][z] = block[0];
					datas[x][y][z] = block[1];
				}
			}
		}
	}

	/**
	 * Writes the blocks with their lowest corner at newOrigin + offset.
	 *
	 * @param noAir true to leave the world's block where the copy holds air
	 */
	public void paste(EditSession editSession, Vector newOrigin, boolean noAir) throws MaxChangedBlocksException {
		Vector corner = newOrigin.add(offset);
		for (int x = 0; x < size.getBlockX(); x++) {
			for (int y = 0; y < size.getBlockY(); y++) {
				for (int z = 0; z < size.getBlockZ(); z++) {
					if (noAir && ids[x][y][z] == 0) {
						continue;
					}
					editSession.setBlock(corner.add(x, y, z), ids[x][y][z], datas[x][y][z]);
				}
			}
		}
	}

	/** The number of blocks in the box. */
	int getVolume() {
		return size.getBlockX() * size.getBlockY() * size.getBlockZ();
	}
}
