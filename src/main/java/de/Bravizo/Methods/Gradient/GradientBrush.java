package de.Bravizo.Methods.Gradient;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Helpers for the gradient brush: the player's palette from GradientFactory.map split into its
 * materials and data bytes, the blocks in a sphere around a point, and a random chance.
 */
public class GradientBrush {

	private static Random random = new Random();

	/**
	 * The materials of the player's palette, in palette order. Entries are Material, so callers
	 * cast them.
	 */
	public static ArrayList<Object> getMaterial(Player p) {
		ArrayList<Object> list = new ArrayList<>();
		for(GradientConverter gc : GradientFactory.map.get(p.getName())) {
			list.add(gc.getMat());
		}
		return list;
	}

	/**
	 * The data bytes of the player's palette, in the same order as getMaterial. Entries are Byte.
	 */
	public static ArrayList<Object> getData(Player p) {
		ArrayList<Object> list = new ArrayList<>();
		for(GradientConverter gc : GradientFactory.map.get(p.getName())) {
			list.add(gc.getData());
		}
		return list;
	}

	/**
	 * Every block whose offset from the block at loc is within radius (a sphere). The center block
	 * is included; radius 0 gives only that block.
	 */
	public static ArrayList<Block> getNearbyBlocks(Location loc, int radius) {
		ArrayList<Block> blocks = new ArrayList<>();
		World w = loc.getWorld();
		int cx = loc.getBlockX();
		int cy = loc.getBlockY();
		int cz = loc.getBlockZ();
		for(int x = -radius; x <= radius; x++) {
			for(int y = -radius; y <= radius; y++) {
				for(int z = -radius; z <= radius; z++) {
					if(x * x + y * y + z * z <= radius * radius) {
						blocks.add(w.getBlockAt(cx + x, cy + y, cz + z));
					}
				}
			}
		}
		return blocks;
	}

	/**
	 * True with a chance of percent out of 100: 30 is true about every third call, 0 or less is
	 * never true, 100 or more always.
	 */
	public static boolean replacePercantage(int percent) {
		return random.nextInt(100) < percent;
	}
}
