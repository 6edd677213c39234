// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

/** A player acts in an open view; cancelled (result DENY), nothing moves. */
public abstract class InventoryInteractEvent extends InventoryEvent implements Cancellable {

	private Result result = Result.DEFAULT;

	public InventoryInteractEvent(InventoryView transaction) {
		super(transaction);
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}

	public void setResult(Result newResult) {
		this.result = newResult;
	}

	public Result getResult() {
		return result;
	}

	@Override
	public boolean isCancelled() {
		return getResult() == Result.DENY;
	}

	@Override
	public void setCancelled(boolean toCancel) {
		setResult(toCancel ? Result.DENY : Result.DEFAULT);
	}
}
