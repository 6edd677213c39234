// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory;

/** Something that owns an inventory. */
public interface InventoryHolder {
}
