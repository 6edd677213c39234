// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/** A block event that may drop experience. */
public class BlockExpEvent extends BlockEvent {

	public BlockExpEvent(Block block) {
		super(block);
	}
}
