/*
 * Snapshots, once per tick, every non-air block at heights 50 to 127 in the loaded chunks of one
 * named world, then on stop hands each recorded location to Nophysics.setBlocks in batches. start
 * schedules the repeating scan; stop cancels it by its saved ID and schedules a second task that
 * walks list with the index i. The static mats, data, list and i are shared by both tasks and by
 * every caller, so there is only one recording at a time.
 */
package de.Bravizo.Manager.Timelapse.Advcanced;

import de.Bravizo.Files.Variables;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class TimelapseSaveBlocks {
	
	/**
	 * Scheduler IDs: task lets stop cancel the scan, and task2 lets the replay task cancel itself.
	 */
	private static int task, task2;
	private static HashMap<Location, Material> mats = new HashMap<>();
	private static HashMap<Location, Byte> data = new HashMap<>();
	private static ArrayList<Location> list = new ArrayList<>();
	/**
	 * Position in list of the next location to replay; it survives between ticks and goes back to
	 * 0 when replay ends.
	 */
	private static int i;
	
	@SuppressWarnings("deprecation")
	public static void start(final String world) {
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {
		    public void run() {
		    	World w = Bukkit.getWorld(world);
				for (Chunk c : w.getLoadedChunks()) {
					// Shifting the chunk coordinate left by 4 multiplies it by 16, giving the
					// chunk's first block column; chunk x 3 covers block x 48 to 63.
					int cx = c.getX() << 4;
					int cz = c.getZ() << 4;
					for (int x = cx; x < cx + 16; x++) {
						for (int z = cz; z < cz + 16; z++) {
							for (int y = 50; y < 128; y++) {
								if(w.getBlockAt(x, y, z).getType() != Material.AIR && w.getBlockAt(x, y, z) != null) {
									// A location already in mats moves to the end of list only when
									// its material has changed since the last scan.
									if(mats.containsKey(w.getBlockAt(x, y, z).getLocation())) {
										if(mats.get(w.getBlockAt(x, y, z).getLocation()) != w.getBlockAt(x, y, z).getType()) {
											mats.put(w.getBlockAt(x, y, z).getLocation(), w.getBlockAt(x, y, z).getType());
											data.put(w.getBlockAt(x, y, z).getLocation(), w.getBlockAt(x, y, z).getData());
											list.remove(w.getBlockAt(x, y, z).getLocation());
											list.add(w.getBlockAt(x, y, z).getLocation());
										}
									}else {
										mats.put(w.getBlockAt(x, y, z).getLocation(), w.getBlockAt(x, y, z).getType());
										data.put(w.getBlockAt(x, y, z).getLocation(), w.getBlockAt(x, y, z).getData());
										list.add(w.getBlockAt(x, y, z).getLocation());
									}
								}else {
									mats.remove(w.getBlockAt(x, y, z).getLocation());
									list.remove(w.getBlockAt(x, y, z).getLocation());
								}
							}
						}
					}
				}
		    }
		}, 0L, 1L);
	}
	
	public static void stop() {
		Bukkit.getScheduler().cancelTask(task);
		task2 = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {
		    public void run() {
		    	if(!mats.isEmpty()) {
		    		if(i < mats.size()) {
		    			// j runs from 0 to 50 inclusive, so at most 51 blocks are handled per
		    			// tick, fewer when list runs out.
		    			for(int j = 0; j <= 50 && i < list.size();j++) {
		    			Nophysics.setBlocks(list.get(i).getBlock(), 0, (byte) 0, false);
		    				i++;
		    			}
		    		}else {
		    			// Once i reaches mats.size(), all three collections are emptied, i goes
		    			// back to 0 for the next run and the task cancels itself.
		    			list.clear();
		    			mats.clear();
		    			data.clear();
		    			i = 0;
				    	Bukkit.getScheduler().cancelTask(task2);
		    		}
		    	}else {
		    		// Nothing was recorded: the task ends at once.
		    		Bukkit.getScheduler().cancelTask(task2);
		    	}
		    }
		}, 20L, 1L);
	}
}
