package de.Bravizo.Manager.Timelapse;

import de.Bravizo.Commands.Timelapse;
import de.Bravizo.Languages.Messages;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Reads the box between the player's Timelapse pos1 and pos2 (both corners included, in pos1's
 * world) for the timelapse runs.
 */
public class TimelapseManager {

	/**
	 * Boxes with more blocks than this are refused with maxBlocksTimelapse.
	 */
	private static long maxBlocks = 100000000L;

	/**
	 * True if no block in the box is anything but air, e.g. once a timelapse has cleared it.
	 */
	public static boolean isEmpty(Player p) {
		Location pos1 = Timelapse.pos1.get(p.getName());
		Location pos2 = Timelapse.pos2.get(p.getName());
		World w = pos1.getWorld();
		int minX = Math.min(pos1.getBlockX(), pos2.getBlockX());
		int minY = Math.min(pos1.getBlockY(), pos2.getBlockY());
		int minZ = Math.min(pos1.getBlockZ(), pos2.getBlockZ());
		int maxX = Math.max(pos1.getBlockX(), pos2.getBlockX());
		int maxY = Math.max(pos1.getBlockY(), pos2.getBlockY());
		int maxZ = Math.max(pos1.getBlockZ(), pos2.getBlockZ());
		for(int x = minX; x <= maxX; x++) {
			for(int y = minY; y <= maxY; y++) {
				for(int z = minZ; z <= maxZ; z++) {
					if(w.getBlockAt(x, y, z).getType() != Material.AIR) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * The blocks of the box of type mat (every block that is not air for null), in the order a
	 * timelapse clears them: slice by slice along the direction the player looks, starting at the
	 * side nearest to the player, each slice from the top down. Looking mostly up or down, the
	 * slices are the layers, from the near end too. Played backwards, the build grows from the far
	 * side towards the viewer and from the bottom up.
	 * Sends startTimelapse, or maxBlocksTimelapse with an empty list for a too large box.
	 */
	public static List<Block> getDir(Player p, Material mat) {
		List<Block> blocks = new ArrayList<>();
		Location pos1 = Timelapse.pos1.get(p.getName());
		Location pos2 = Timelapse.pos2.get(p.getName());
		World w = pos1.getWorld();
		int[] min = { Math.min(pos1.getBlockX(), pos2.getBlockX()), Math.min(pos1.getBlockY(), pos2.getBlockY()), Math.min(pos1.getBlockZ(), pos2.getBlockZ()) };
		int[] max = { Math.max(pos1.getBlockX(), pos2.getBlockX()), Math.max(pos1.getBlockY(), pos2.getBlockY()), Math.max(pos1.getBlockZ(), pos2.getBlockZ()) };

		long size = (long) (max[0] - min[0] + 1) * (max[1] - min[1] + 1) * (max[2] - min[2] + 1);
		if(size > maxBlocks) {
			p.sendMessage(Messages.get(p, "maxBlocksTimelapse"));
			return blocks;
		}
		p.sendMessage(Messages.get(p, "startTimelapse"));

		// Axis 0 = x, 1 = y, 2 = z. The axis the player looks along most is walked first, in
		// the direction of the look.
		Vector dir = p.getLocation().getDirection();
		double[] d = { dir.getX(), dir.getY(), dir.getZ() };
		int first = 0;
		for(int a = 1; a < 3; a++) {
			if(Math.abs(d[a]) > Math.abs(d[first])) {
				first = a;
			}
		}
		int[] axes;
		int[] steps;
		if(first == 1) {
			// Vertical look: layers along y, then x and z
			axes = new int[] { 1, 0, 2 };
			steps = new int[] { d[1] < 0 ? -1 : 1, 1, 1 };
		} else {
			// Horizontal look: slices along x or z, each from the top down, then along the other
			// horizontal axis
			axes = new int[] { first, 1, 2 - first };
			steps = new int[] { d[first] < 0 ? -1 : 1, -1, 1 };
		}

		int[] start = new int[3];
		int[] end = new int[3];
		for(int i = 0; i < 3; i++) {
			start[i] = steps[i] > 0 ? min[axes[i]] : max[axes[i]];
			end[i] = steps[i] > 0 ? max[axes[i]] : min[axes[i]];
		}

		int[] pos = new int[3];
		for(int i = start[0]; i != end[0] + steps[0]; i += steps[0]) {
			pos[axes[0]] = i;
			for(int j = start[1]; j != end[1] + steps[1]; j += steps[1]) {
				pos[axes[1]] = j;
				for(int k = start[2]; k != end[2] + steps[2]; k += steps[2]) {
					pos[axes[2]] = k;
					Block b = w.getBlockAt(pos[0], pos[1], pos[2]);
					if(mat == null) {
						if(b.getType() != Material.AIR) {
							blocks.add(b);
						}
					} else if(b.getType() == mat) {
						blocks.add(b);
					}
				}
			}
		}
		return blocks;
	}
}
