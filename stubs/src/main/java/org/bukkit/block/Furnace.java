// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

/** The state of a furnace. */
public interface Furnace extends BlockState, InventoryHolder {

	void setBurnTime(short burnTime);
}
