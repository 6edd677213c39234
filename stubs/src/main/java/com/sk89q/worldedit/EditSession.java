// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.World;

import com.sk89q.worldedit.function.mask.Mask;

/**
 * Reads and writes the blocks (type id and data) of one Bukkit world. With the queue enabled,
 * changes wait in memory until flushQueue; reads see the queued changes.
 */
public class EditSession {

	private final World world;
	private final int maxBlocks;
	private boolean queued = false;
	private final Map<Vector, int[]> queue = new LinkedHashMap<Vector, int[]>();
	private Mask mask;
	private int changed = 0;

	/** @param maxBlocks the most blocks this session may change, -1 for no limit */
	EditSession(World world, int maxBlocks) {
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	public void enableQueue() {
		queued = true;
	}

	public void flushQueue() {
		for (Map.Entry<Vector, int[]> entry : queue.entrySet()) {
			write(entry.getKey(), entry.getValue()[0], entry.getValue()[1]);
		}
		queue.clear();
	}

	public void setMask(Mask mask) {
		this.mask = mask;
	}

	/** The blocks changed so far. */
	int getChangeCount() {
		return changed;
	}

	/** @return {type id, data} at the position; air outside the world's height */
	int[] getBlock(Vector pos) {
		int[] waiting = queue.get(new Vector(pos.getBlockX(), pos.getBlockY(), pos.getBlockZ()));
		if (waiting != null) {
			return waiting;
		}
		if (pos.getBlockY() < 0 || pos.getBlockY() >= world.getMaxHeight()) {
			return new int[] {0, 0};
		}
		org.bukkit.block.Block block = world.getBlockAt(pos.getBlockX(), pos.getBlockY(), pos.getBlockZ());
		return new int[] {block.getTypeId(), block.getData() & 0xFF};
	}

	/** @return false where the mask or the world's height leaves the position out */
	boolean setBlock(Vector pos, int typeId, int data) throws MaxChangedBlocksException {
		if (pos.getBlockY() < 0 || pos.getBlockY() >= world.getMaxHeight()) {
			return false;
		}
		if (mask != null && !mask.test(pos)) {
			return false;
		}
		if (maxBlocks >= 0 && changed >= maxBlocks) {
			throw new MaxChangedBlocksException(maxBlocks);
		}
		changed++;
		Vector key = new Vector(pos.getBlockX(), pos.getBlockY(), pos.getBlockZ());
		if (queued) {
			queue.put(key, new int[] {typeId, data});
		} else {
			write(key, typeId, data);
		}
		return true;
	}

	private void write(Vector pos, int typeId, int data) {
		world.getBlockAt(pos.getBlockX(), pos.getBlockY(), pos.getBlockZ()).setTypeIdAndData(typeId, (byte) data, false);
	}
}
