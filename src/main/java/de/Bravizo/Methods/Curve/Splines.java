package de.Bravizo.Methods.Curve;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * The blocks of a straight line between two locations, from the block of loc1 to the block of
 * loc2, both included. The line takes one block per step along its longest axis, so consecutive
 * blocks always touch (by face, edge or corner) and no block appears twice.
 */
public class Splines implements Iterable<Block> {

	private ArrayList<Block> blocks = new ArrayList<>();

	public Splines(Location loc1, Location loc2) {
		World w = loc1.getWorld();
		int x1 = loc1.getBlockX();
		int y1 = loc1.getBlockY();
		int z1 = loc1.getBlockZ();
		int dx = loc2.getBlockX() - x1;
		int dy = loc2.getBlockY() - y1;
		int dz = loc2.getBlockZ() - z1;
		// Example: from 0,0,0 to 4,2,0 gives 5 blocks, with y rounded at each x step
		int steps = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
		if(steps == 0) {
			blocks.add(w.getBlockAt(x1, y1, z1));
			return;
		}
		for(int i = 0; i <= steps; i++) {
			int x = x1 + (int) Math.round((double) dx * i / steps);
			int y = y1 + (int) Math.round((double) dy * i / steps);
			int z = z1 + (int) Math.round((double) dz * i / steps);
			blocks.add(w.getBlockAt(x, y, z));
		}
	}

	@Override
	public Iterator<Block> iterator() {
		return blocks.iterator();
	}
}
