// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** A player chats a line starting with "/", before the command runs; cancelled, it does not. */
public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {

	private boolean cancel = false;
	private String message;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	/** The whole line, with the leading "/". */
	public String getMessage() {
		return message;
	}
}
