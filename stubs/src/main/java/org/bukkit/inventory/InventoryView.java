// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * What a player sees when an inventory is open: the top inventory (raw slots 0 to size-1) above
 * the player's own (the following raw slots: 27 storage slots, then the 9 hot bar slots).
 */
public abstract class InventoryView {

	public static final int OUTSIDE = -999;

	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	public abstract InventoryType getType();

	/** Sets the item at a raw slot (OUTSIDE is ignored). */
	public void setItem(int slot, ItemStack item) {
		Inventory inventory = getInventory(slot);
		if (inventory != null) {
			inventory.setItem(convertSlot(slot), item);
		}
	}

	/** The item at a raw slot, or null. */
	public ItemStack getItem(int slot) {
		Inventory inventory = getInventory(slot);
		return inventory == null ? null : inventory.getItem(convertSlot(slot));
	}

	public final void setCursor(ItemStack item) {
		getPlayer().setItemOnCursor(item);
	}

	/** The inventory a raw slot belongs to, or null if outside both. */
	public Inventory getInventory(int rawSlot) {
		if (rawSlot == OUTSIDE || rawSlot < 0) {
			return null;
		}
		int topSize = getTopInventory().getSize();
		if (rawSlot < topSize) {
			return getTopInventory();
		}
		if (rawSlot < countSlots()) {
			return getBottomInventory();
		}
		return null;
	}

	/**
	 * Turns a raw slot into the slot index of the inventory it belongs to. In the player's own
	 * view (type CRAFTING: result 0, grid 1-4, armour 5-8, storage 9-35, hot bar 36-44, off hand
	 * 45) the armour and hot bar slots map to the player inventory's 39-36 and 0-8, the off hand
	 * to 40.
	 */
	public final int convertSlot(int rawSlot) {
		int topSize = getTopInventory().getSize();
		if (rawSlot < topSize) {
			return rawSlot;
		}
		if (getType() == InventoryType.CRAFTING) {
			if (rawSlot < 9) {
				return 39 - (rawSlot - 5);
			}
			if (rawSlot < 36) {
				return rawSlot;
			}
			if (rawSlot < 45) {
				return rawSlot - 36;
			}
			return 40;
		}
		int slot = rawSlot - topSize;
		if (getBottomInventory().getType() == InventoryType.PLAYER) {
			// storage rows come first in the view, the hot bar (slots 0-8) last
			slot = slot < 27 ? slot + 9 : slot - 27;
		}
		return slot;
	}

	/** Number of raw slots: the top inventory and the 36 slots of the player's (46 in the own view). */
	public final int countSlots() {
		if (getType() == InventoryType.CRAFTING) {
			return 46;
		}
		int bottom = getBottomInventory().getType() == InventoryType.PLAYER ? 36 : getBottomInventory().getSize();
		return getTopInventory().getSize() + bottom;
	}

	public final String getTitle() {
		return getTopInventory().getTitle();
	}
}
