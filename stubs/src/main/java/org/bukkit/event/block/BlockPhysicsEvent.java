// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/** A block is asked to update after a change next to it; cancelled, it keeps its state. */
public class BlockPhysicsEvent extends BlockEvent implements Cancellable {

	private final int changed;
	private boolean cancel = false;

	@Deprecated
	public BlockPhysicsEvent(Block block, int changed) {
		super(block);
		this.changed = changed;
	}

	@Deprecated
	public int getChangedTypeId() {
		return changed;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
