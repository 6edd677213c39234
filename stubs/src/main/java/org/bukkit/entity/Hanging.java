// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

/** An entity that hangs on a block face. */
public interface Hanging extends Entity {
}
