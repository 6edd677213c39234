package de.Bravizo.Manager.Timelapse;

import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.util.List;

import org.bukkit.Bukkit;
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

	public TimelapseAllRunnable(Player p, int amount, int millis) {
		this.p = p;
		this.amount = amount;
		this.millis = millis;
		this.id = 0;
		this.blocks = TimelapseManager.getDir(p, null);
	}

	@SuppressWarnings("deprecation")
	public void start() {
		// A run with no blocks (a box too large) opens no undo step.
		if (!blocks.isEmpty())
			UndoManager.countUndo(p);
		// The last argument is the repeat period, and the scheduler counts it in server ticks.
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {

			public void run() {
				// Because of <=, each run handles amount + 1 blocks. With amount 0, one block is
				// cleared per run.
				for (int i = 0; i <= amount; i++) {
					if (id < blocks.size()) {

						// A block's type and data are recorded for /timelapse undo before it is
						// overwritten.
						UndoManager.addUndo(p, blocks.get(id));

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
