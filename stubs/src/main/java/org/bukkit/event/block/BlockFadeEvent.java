// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.Cancellable;

/** A block fades, melts or dries out into newState; cancelled, it stays. */
public class BlockFadeEvent extends BlockEvent implements Cancellable {

	private boolean cancelled;
	private final BlockState newState;

	public BlockFadeEvent(Block block, BlockState newState) {
		super(block);
		this.newState = newState;
		this.cancelled = false;
	}

	public BlockState getNewState() {
		return newState;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
