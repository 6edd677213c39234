/*
 * Adds two shortcuts around WorldEdit-style commands. onClick turns wooden-axe clicks in the air
 * into //pos1 and //pos2. onCommand remembers each player's last mask command and sends it again
 * shortly after any brush command. maskCommands, keyed by player name, is the state shared between
 * calls of onCommand.
 */
package de.Bravizo.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class WorldEditWand implements Listener {

	/**
	 * Entries stay until the same player name sends another mask command; nothing in this class
	 * removes them.
	 */
	private HashMap<String, String> maskCommands = new HashMap<>();

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if (Files.getConfig().isEnabled("UseAdvancedWorldeditWand")) {
			
			Player p = e.getPlayer();
			
			// Only the main-hand firing is handled, so one click sends one command.
			if (e.getHand() == EquipmentSlot.HAND) {
				if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() == Material.WOOD_AXE) {
					if (p.hasPermission(Variables.permission + "AdvancedWorldedit")) {
						
						if (e.getAction() == Action.LEFT_CLICK_AIR) {
							// Chat text starting with a slash runs as a command; only air clicks
							// are mapped, so clicks on blocks are left alone.
							p.chat("//pos1");
						} else if (e.getAction() == Action.RIGHT_CLICK_AIR) {
							p.chat("//pos2");
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// The first word has all slashes removed, so "//mask stone" gives "mask".
		String cmd = e.getMessage().split(" ")[0].replace("/", "");
		
		if (cmd.equalsIgnoreCase("mask") || cmd.equalsIgnoreCase("/mask")) {
			// The message is stored without its first character, so "//mask stone" is kept as
			// "/mask stone".
			maskCommands.put(p.getName(), e.getMessage().substring(1, e.getMessage().length()));
		} else if (cmd.contains("brush") || cmd.equalsIgnoreCase("br")) {
			if (maskCommands.containsKey(p.getName())) {
				// The 5-tick delay makes the stored mask command run after the brush command has
				// been handled.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Variables.plugin, new Runnable() {
				    public void run(){
				    	Bukkit.dispatchCommand(p, maskCommands.get(p.getName()));
				    } }, 5L);
			}
		}
	}
}
