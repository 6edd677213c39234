// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

import org.bukkit.Art;

/** A painting on a wall. */
public interface Painting extends Hanging {

	boolean setArt(Art art);

	boolean setArt(Art art, boolean force);
}
