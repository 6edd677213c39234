package de.Bravizo.Manager.Timelapse;

import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Clears every block returned by TimelapseManager.getDir for the player, step by step, and reports
 * the end with the endTimelapse message.
 */
public class TimelapseAllRunnable {

	private Player p;
	private List<Block> blocks;
	private int amount, millis, id, task;
	private HashMap<Location, Material> matMap;
	private HashMap<Location, Byte> dataMap;

	public TimelapseAllRunnable(Player p, int amount, int millis) {
		this.p = p;
		this.amount = amount;
		this.millis = millis;
		this.id = 0;
		this.matMap = new HashMap<>();
		this.dataMap = new HashMap<>();
		this.blocks = TimelapseManager.getDir(p, null);
	}

	@SuppressWarnings("deprecation")
	public void start() {
		// The last argument is the repeat period, and the scheduler counts it in server ticks.
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {

			public void run() {
				// Because of <=, each run handles amount + 1 blocks. With amount 0, one block is
				// cleared per run.
				for (int i = 0; i <= amount; i++) {
					if (id < blocks.size()) {

						if (UndoManager.matArray.containsKey(p.getName())) {
							// A block's type and data are recorded under its location before it is
							// overwritten. A later entry for the same location replaces the
							// earlier one.
							matMap.put(blocks.get(id).getLocation(), blocks.get(id).getType());
							dataMap.put(blocks.get(id).getLocation(), blocks.get(id).getData());
						} else {
							matMap.put(blocks.get(id).getLocation(), blocks.get(id).getType());
							dataMap.put(blocks.get(id).getLocation(), blocks.get(id).getData());
						}

						Nophysics.setBlocks(blocks.get(id).getLocation().getBlock(), 0, (byte) 0, false);

						id++;
					} else {
						// The list is used up: id goes back to 0, and the task is cancelled. The
						// return also ends the remaining loop steps of this run.
						id = 0;
						p.sendMessage(Messages.get(p, "endTimelapse"));
						Bukkit.getScheduler().cancelTask(task);
						return;
					}
				}
			}
		}, 0, millis);
	}
}
