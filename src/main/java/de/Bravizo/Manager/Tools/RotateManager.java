/*
 * Makes a player send a timed series of double-slash chat commands to paste a copied selection in
 * several orientations, or to undo such pastes. Each method schedules a task that repeats every 20
 * ticks and increments the counter i. At the final step it sends a message, resets i to 0 and
 * cancels itself by the ID in task; i and task are instance fields, so sequences started on one
 * instance share them.
 */
package de.Bravizo.Manager.Tools;

import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RotateManager {
	
	private int i = 0;
	private int task;
	/**
	 * Names are added when a rotation starts and removed at its final step; the undo methods do
	 * not touch this list.
	 */
	public static ArrayList<String> rotatingPlayers = new ArrayList<>();
	
	public void rotate4(Player p) {
		rotatingPlayers.add(p.getName());
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {
			public void run() {
				i++;
				// Steps: copy at 1, rotate at 2, 4 and 6, paste at 3, 5 and 7, end at 8, so three
				// pastes one second apart.
				if(i == 1) {
					p.chat("//copy");
				}else if(i == 2 || i == 4 || i == 6) {
					p.chat("//rotate 90");
				}else if(i == 3 || i == 5 || i == 7) {
					p.chat("//paste -a");
				}else {
					p.sendMessage(Messages.get(p, "rotateManager").replace("#", "4 x 90").replace("*", "u4"));
					i = 0;
					rotatingPlayers.remove(p.getName());
					Bukkit.getScheduler().cancelTask(task);
				}
			}
		}, 0, 20L);
	}
	
	public void rotate8(Player p) {
		rotatingPlayers.add(p.getName());
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {
			public void run() {
				i++;
				if(i == 1) {
					p.chat("//copy");
				}else if(i == 2 || i == 4 || i == 6 || i == 10 || i == 12 || i == 14) {
					p.chat("//rotate 90");
				}else if(i == 3 || i == 5 || i == 7 || i == 9 || i == 11 || i == 13 || i == 15) {
					p.chat("//paste -a");
				}else if(i == 8) {
					// Step 8 flips the clipboard before the next paste; rotate8 makes seven pastes
					// in all and ends at step 16.
					p.chat("//flip s");
				}else {
					p.sendMessage(Messages.get(p, "rotateManager").replace("#", "8 x 45").replace("*", "u8"));
					i = 0;
					rotatingPlayers.remove(p.getName());
					Bukkit.getScheduler().cancelTask(task);
				}
			}
		}, 0, 20L);
	}
	
	public void undo4(Player p) {
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {
			public void run() {
				i++;
				// Undo runs at steps 1 to 3, three times, matching the three pastes of rotate4;
				// step 4 ends the task.
				if(i >= 1 && i < 4) {
					p.chat("//undo");
				}else {
					p.sendMessage(Messages.get(p, "undoManager"));
					i = 0;
					Bukkit.getScheduler().cancelTask(task);
				}
			}
		}, 0, 20L);
	}
	
	public void undo8(Player p) {
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Variables.plugin, new Runnable() {
			public void run() {
				i++;
				// Seven undos, at steps 1 to 7, matching rotate8's seven pastes.
				if(i >= 1 && i < 8) {
					p.chat("//undo");
				}else {
					p.sendMessage(Messages.get(p, "undoManager"));
					i = 0;
					Bukkit.getScheduler().cancelTask(task);
				}
			}
		}, 0, 20L);
	}
	
	
}
