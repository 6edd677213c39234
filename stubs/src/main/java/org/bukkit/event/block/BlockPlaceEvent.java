// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** A player places a block; cancelled, the old state is restored. */
public class BlockPlaceEvent extends BlockEvent implements Cancellable {

	protected boolean cancel;
	protected boolean canBuild;
	protected Player player;

	public BlockPlaceEvent(Block placedBlock, Player thePlayer, boolean canBuild) {
		super(placedBlock);
		this.player = thePlayer;
		this.canBuild = canBuild;
		this.cancel = false;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean canBuild() {
		return canBuild;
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
