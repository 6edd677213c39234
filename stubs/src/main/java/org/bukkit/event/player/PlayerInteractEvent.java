// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

/**
 * A player clicks air or a block, once per hand. Cancelling denies both the use of the clicked
 * block and of the item in hand.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	protected Action action;
	protected Block blockClicked;
	private Result useClickedBlock;
	private Result useItemInHand;
	private final EquipmentSlot hand;

	public PlayerInteractEvent(Player who, Action action, Block clickedBlock, EquipmentSlot hand) {
		super(who);
		this.action = action;
		this.blockClicked = clickedBlock;
		this.hand = hand;
		this.useItemInHand = Result.DEFAULT;
		this.useClickedBlock = clickedBlock == null ? Result.DENY : Result.ALLOW;
	}

	public Action getAction() {
		return action;
	}

	/** Cancelled means the clicked block is not used. */
	@Override
	public boolean isCancelled() {
		return useInteractedBlock() == Result.DENY;
	}

	@Override
	public void setCancelled(boolean cancel) {
		if (cancel) {
			setUseInteractedBlock(Result.DENY);
			setUseItemInHand(Result.DENY);
		} else {
			if (useInteractedBlock() == Result.DENY) {
				setUseInteractedBlock(Result.DEFAULT);
			}
			if (useItemInHand() == Result.DENY) {
				setUseItemInHand(Result.DEFAULT);
			}
		}
	}

	public Block getClickedBlock() {
		return blockClicked;
	}

	public Result useInteractedBlock() {
		return useClickedBlock;
	}

	public void setUseInteractedBlock(Result useInteractedBlock) {
		this.useClickedBlock = useInteractedBlock;
	}

	public Result useItemInHand() {
		return useItemInHand;
	}

	public void setUseItemInHand(Result useItemInHand) {
		this.useItemInHand = useItemInHand;
	}

	/** The hand the event fires for; null for PHYSICAL. */
	public EquipmentSlot getHand() {
		return hand;
	}
}
