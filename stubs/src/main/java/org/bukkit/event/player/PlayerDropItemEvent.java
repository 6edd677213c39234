// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** A player drops an item; cancelled, it goes back into the inventory. */
public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {

	private final Item drop;
	private boolean cancel = false;

	public PlayerDropItemEvent(Player player, Item drop) {
		super(player);
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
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
