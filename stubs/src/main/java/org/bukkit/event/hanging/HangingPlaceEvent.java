// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** A player hangs a painting or item frame on a block face; cancelled, it is not placed. */
public class HangingPlaceEvent extends HangingEvent implements Cancellable {

	private boolean cancelled;
	private final Player player;

	public HangingPlaceEvent(Hanging hanging, Player player) {
		super(hanging);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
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
