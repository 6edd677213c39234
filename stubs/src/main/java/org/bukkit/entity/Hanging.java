// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

import org.bukkit.block.BlockFace;

/** An entity that hangs on a block face. */
public interface Hanging extends Entity {

	/** The face of the block this hangs on (opposite of getFacing()). */
	BlockFace getAttachedFace();

	BlockFace getFacing();

	void setFacingDirection(BlockFace face);

	boolean setFacingDirection(BlockFace face, boolean force);
}
