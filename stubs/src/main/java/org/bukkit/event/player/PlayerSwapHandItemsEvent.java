// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/** A player swaps the main-hand and off-hand items; cancelled, nothing moves. */
public class PlayerSwapHandItemsEvent extends PlayerEvent implements Cancellable {

	private ItemStack mainHandItem;
	private ItemStack offHandItem;
	private boolean cancelled;

	/** mainHandItem is what goes to the main hand, offHandItem what goes to the off hand. */
	public PlayerSwapHandItemsEvent(Player player, ItemStack mainHandItem, ItemStack offHandItem) {
		super(player);
		this.mainHandItem = mainHandItem;
		this.offHandItem = offHandItem;
	}

	public ItemStack getMainHandItem() {
		return mainHandItem;
	}

	public ItemStack getOffHandItem() {
		return offHandItem;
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
