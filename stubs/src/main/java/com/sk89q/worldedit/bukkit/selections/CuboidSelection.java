// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

/** A box between two corners. */
public class CuboidSelection implements Selection {

	private final World world;
	private final Location min;
	private final Location max;

	public CuboidSelection(World world, Location pt1, Location pt2) {
		this.world = world;
		this.min = new Location(world, Math.min(pt1.getBlockX(), pt2.getBlockX()),
				Math.min(pt1.getBlockY(), pt2.getBlockY()), Math.min(pt1.getBlockZ(), pt2.getBlockZ()));
		this.max = new Location(world, Math.max(pt1.getBlockX(), pt2.getBlockX()),
				Math.max(pt1.getBlockY(), pt2.getBlockY()), Math.max(pt1.getBlockZ(), pt2.getBlockZ()));
	}

	@Override
	public Location getMinimumPoint() {
		return min.clone();
	}

	@Override
	public Location getMaximumPoint() {
		return max.clone();
	}

	@Override
	public World getWorld() {
		return world;
	}
}
