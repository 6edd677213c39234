// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** Slots of item stacks (null or AIR for an empty slot). */
public interface Inventory extends Iterable<ItemStack> {

	int getSize();

	String getName();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Adds the items, stacking onto similar ones; returns what did not fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;

	ItemStack[] getContents();

	void setContents(ItemStack[] items) throws IllegalArgumentException;

	@Deprecated
	boolean contains(int materialId);

	int first(Material material) throws IllegalArgumentException;

	void remove(ItemStack item);

	void clear();

	String getTitle();

	InventoryType getType();

	@Override
	ListIterator<ItemStack> iterator();

	ListIterator<ItemStack> iterator(int index);
}
