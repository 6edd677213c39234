// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.inventory;

import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A player clicks a slot of an open view. getRawSlot() counts through the whole view,
 * getSlot() is the index in the clicked inventory.
 */
public class InventoryClickEvent extends InventoryInteractEvent {

	private final ClickType click;
	private SlotType slotType;
	private final int whichSlot;
	private final int rawSlot;
	private ItemStack current = null;

	public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click) {
		super(view);
		this.slotType = type;
		this.rawSlot = slot;
		this.whichSlot = slot < 0 ? slot : view.convertSlot(slot);
		this.click = click;
	}

	/** The item in the clicked slot. */
	public ItemStack getCurrentItem() {
		if (slotType == SlotType.OUTSIDE) {
			return current;
		}
		return getView().getItem(rawSlot);
	}

	@Deprecated
	public void setCursor(ItemStack stack) {
		getView().setCursor(stack);
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		return whichSlot;
	}

	public ClickType getClick() {
		return click;
	}
}
