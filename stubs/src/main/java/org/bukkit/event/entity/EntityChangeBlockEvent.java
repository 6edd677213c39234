// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/** An entity (e.g. falling sand, an enderman) changes a block to another type; cancelled, it stays. */
public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {

	private final Block block;
	private boolean cancel;
	private final byte data;

	@Deprecated
	public EntityChangeBlockEvent(Block block, byte data) {
		this.block = block;
		this.cancel = false;
		this.data = data;
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	@Deprecated
	public byte getData() {
		return data;
	}
}
