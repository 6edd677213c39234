// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.inventory;

/** Kinds of inventories. */
public enum InventoryType {
	CHEST,
	DISPENSER,
	DROPPER,
	FURNACE,
	WORKBENCH,
	CRAFTING,
	ENCHANTING,
	BREWING,
	PLAYER,
	CREATIVE,
	MERCHANT,
	ENDER_CHEST,
	ANVIL,
	BEACON,
	HOPPER,
	SHULKER_BOX;

	/** What a slot of a view is. */
	public enum SlotType {
		RESULT,
		CRAFTING,
		ARMOR,
		CONTAINER,
		QUICKBAR,
		OUTSIDE,
		FUEL;
	}
}
