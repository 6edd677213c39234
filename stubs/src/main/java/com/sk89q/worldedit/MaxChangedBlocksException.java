// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

/** Thrown when an edit session would change more blocks than its limit allows. */
public class MaxChangedBlocksException extends Exception {

	private static final long serialVersionUID = 1L;

	public MaxChangedBlocksException(int maxBlocks) {
		super("Max blocks changed in an operation reached (" + maxBlocks + ").");
	}
}
