// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

import com.sk89q.worldedit.extent.clipboard.Clipboard;

/** What //copy puts into a session: the copied blocks and the corners they were copied from. */
class CopiedClipboard implements Clipboard {

	private final CuboidClipboard blocks;
	private final Vector min;
	private final Vector max;

	/** @param blocks already copied, with its offset set from the player's position to min */
	CopiedClipboard(CuboidClipboard blocks, Vector min, Vector max) {
		this.blocks = blocks;
		this.min = min;
		this.max = max;
	}

	CuboidClipboard getBlocks() {
		return blocks;
	}

	@Override
	public Vector getMinimumPoint() {
		return min;
	}

	@Override
	public Vector getMaximumPoint() {
		return max;
	}
}
