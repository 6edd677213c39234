// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** A dropped item lying in the world. */
public interface Item extends Entity {

	ItemStack getItemStack();
}
