/*
 * Schedules one repeating main-thread task. Every tick it refreshes each player's scoreboard and
 * runs the block changer. Every 21st tick it sends the timelapse action bar and draws
 * particle-wand outlines. Three static counters carry the tick count from one run to the next.
 */
package de.Bravizo.Manager.Tools;

import de.Bravizo.Api.Worldedit;
import de.Bravizo.Commands.Timelapse;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Packets.Actionbar;
import de.Bravizo.Packets.ItemIDsScoreboard;
import de.Bravizo.Packets.Particles;
import de.Bravizo.Packets.Shapes;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class TaskManager {
	
	/**
	 * Counts ticks from 0 to 20 and is reset after the once-per-cycle work.
	 */
	private static int millis = 0;
	private static int seconds = 0;
	private static int minutes = 0;
	
	/**
	 * Run background tasks.
	 */
	public static void start() {
	// The task first runs after 100 ticks and then every tick. Because it is a sync task, the
	// world and player calls inside run on the server thread.
	Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {
		@Override
		public void run() {

			//ScoreboardTask
			for (Player all : Bukkit.getOnlinePlayers()) {
				@SuppressWarnings("deprecation")
				ItemIDsScoreboard sc = new ItemIDsScoreboard();
				sc.set(all);
			}

			//BlockChanger
			if (Files.getConfig().isEnabled("UseBlockChange")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (Files.getUsers(all.getName()).isEnabled(all.getName(), "Blockchange")) {
						// The item in hand is checked for null before its type is read.
						if (all.getInventory().getItemInMainHand() != null) {
							if (all.getInventory().getItemInMainHand().getType() == Material.SPONGE) {
								// Only a sponge with durability 1 triggers the block switch, not
								// every sponge.
								if (all.getInventory().getItemInMainHand().getDurability() == 1) {
									BlockChangeManager.switchBlock(all);
								}
							}
						}
					}
				}
			}

			// millis rises by one on each tick where it is 0 to 19, and the branch runs when it is
			// 20. The cycle is therefore 21 ticks long: the branch fires on the 21st, 42nd, … run
			// after start.
			if (millis == 20) {
										//ACTIONBAR
					//Timelapse
					if (Files.getConfig().isEnabled("Command.Timelapse")) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							if (Timelapse.timelapseCommand.containsKey(all.getName())) {
								Actionbar.sendActionBar(all, Messages.get(all, "nextTimelapse"));
							}
						}
					}			
					
										//PARTICLEWAND
					if (Files.getConfig().isEnabled("UseParticleWand") && Worldedit.isInstalled()) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (Files.getUsers(all.getName()).isEnabled(all.getName(), "Particlewand")) {
								// Locations are taken from the player's current selection, and
								// null entries are skipped.
								for (Location locs : Shapes.getLocationsFromRegion(Shapes.getSelectedRegion(all))) {
									if (locs != null) {
										Particles.sendToPlayer(Particles.FLAME, all, locs, 0, 0, 0, 0, 1);
									}
								}
							}
						}
					}
				
				seconds += 1;
				millis = 0;
			} else {
				millis += 1;
			}
		
			// After 60 cycles, seconds rolls over into minutes.
			if (seconds == 60) {
				minutes += 1;
				seconds = 0;
			}
		
			// As soon as minutes reaches 1 it is set back to 0, so between runs it always reads 0.
			if (minutes == 1) {
				minutes = 0;
			}
		}
	}, 100, 1);
	}
}
