// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

/** A player's selected region, in Bukkit terms. */
public interface Selection {

	/** The lowest corner (smallest x, y and z), inclusive. */
	Location getMinimumPoint();

	/** The highest corner (largest x, y and z), inclusive. */
	Location getMaximumPoint();

	World getWorld();
}
