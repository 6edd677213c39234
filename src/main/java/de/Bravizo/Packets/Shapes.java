package de.Bravizo.Packets;

import com.sk89q.worldedit.bukkit.selections.Selection;

import de.Bravizo.Api.Worldedit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Shapes {

	/**
	 * The player's WorldEdit selection, or null when the player has none.
	 */
	public static Selection getSelectedRegion(Player p) {
		return Worldedit.get().getSelection(p);
	}

	/**
	 * Locations along the 12 edges of the selected cuboid, one per block length. The outline runs
	 * around the outer faces of the blocks, from the minimum corner to the maximum point plus one
	 * on every axis. A null region gives an empty list.
	 */
	public static List<Location> getLocationsFromRegion(Selection region) {
		List<Location> locs = new ArrayList<Location>();

		if (region == null) {
			return locs;
		}

		World world = region.getWorld();
		int minX = region.getMinimumPoint().getBlockX();
		int minY = region.getMinimumPoint().getBlockY();
		int minZ = region.getMinimumPoint().getBlockZ();
		int maxX = region.getMaximumPoint().getBlockX() + 1;
		int maxY = region.getMaximumPoint().getBlockY() + 1;
		int maxZ = region.getMaximumPoint().getBlockZ() + 1;

		// The x edges take the corners, so the y and z edges leave them out.
		for (int x = minX; x <= maxX; x++) {
			locs.add(new Location(world, x, minY, minZ));
			locs.add(new Location(world, x, minY, maxZ));
			locs.add(new Location(world, x, maxY, minZ));
			locs.add(new Location(world, x, maxY, maxZ));
		}
		for (int y = minY + 1; y < maxY; y++) {
			locs.add(new Location(world, minX, y, minZ));
			locs.add(new Location(world, minX, y, maxZ));
			locs.add(new Location(world, maxX, y, minZ));
			locs.add(new Location(world, maxX, y, maxZ));
		}
		for (int z = minZ + 1; z < maxZ; z++) {
			locs.add(new Location(world, minX, minY, z));
			locs.add(new Location(world, minX, maxY, z));
			locs.add(new Location(world, maxX, minY, z));
			locs.add(new Location(world, maxX, maxY, z));
		}

		return locs;
	}

}
