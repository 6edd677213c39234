/*
 * Clears, over several server ticks, the listed blocks that are of one material, with a boss bar
 * showing progress. start() shows the bar, opens an undo step and schedules a repeating
 * synchronous task. Each run advances the shared index id, records each matching block for undo
 * and sets it to type 0 without physics. When the list runs out, the task hides the bar, resets id
 * and cancels itself.
 */
package de.Bravizo.Manager.Timelapse;

import de.Bravizo.Files.Variables;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class TimelapseRunnable {

	private Player p;
	private List<Block> blocks;
	private int amount, millis, id, task;
	private Material mat;
	private BossBar bb;

	public TimelapseRunnable(Player p, List<Block> blocks, int amount, int millis, Material mat) {
		this.p = p;
		this.blocks = blocks;
		this.amount = amount;
		this.millis = millis;
		this.id = 0;
		this.mat = mat;
		this.bb = Bukkit.getServer().createBossBar("§3Block§f: §e" + mat.getId(), BarColor.WHITE, BarStyle.SEGMENTED_20, BarFlag.PLAY_BOSS_MUSIC);
	}

	@SuppressWarnings("deprecation")
	public void start() {
		bb.addPlayer(p);
		bb.setProgress(0D);
		// A run with no blocks opens no undo step, so undo goes back to the last run that cleared.
		if (!blocks.isEmpty())
			UndoManager.countUndo(p);

		// The Bukkit scheduler counts the period given as millis in server ticks; with a delay of
		// 0, the first batch runs on the next tick.
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {

			public void run() {
				// Because the test is <=, amount + 1 entries are handled per run; an amount of 10
				// handles 11.
				for (int i = 0; i <= amount; i++) {
					if (id < blocks.size()) {
						// With 500 blocks, every 5th index adds 0.01, and once progress reaches
						// 0.9 it jumps to 1. With fewer than 100 blocks the step is 0, so the bar
						// stays at 0.
						int percentage = blocks.size() / 100;
						if (percentage != 0) {
							if (id % percentage == 0) {
								if (bb.getProgress() < 0.9D)
									bb.setProgress(bb.getProgress() + 0.01D);
								else
									bb.setProgress(1D);
							}
						}
						if (blocks.get(id).getType() == mat) {
							UndoManager.addUndo(p, blocks.get(id));

							Nophysics.setBlocks(blocks.get(id).getLocation().getBlock(), 0, (byte) 0, false);
						}
						// Blocks of other types are skipped, but they still advance id.
						id++;
					} else {
						bb.removePlayer(p);
						id = 0;
						Bukkit.getScheduler().cancelTask(task);
						return;
					}
				}
			}
		}, 0, millis);
	}
}
