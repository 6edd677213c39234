/*
 * While "Command.Timelapse" is enabled, handles main-hand interactions for two purposes. With the
 * timelapse tool, left clicks store pos1 and right clicks store pos2 in Timelapse's per-player
 * maps, using the clicked block or, in air, the player's location. Separately, holding any block
 * item while Timelapse.timelapseCommand has an entry starts a TimelapseRunnable for that material
 * and clears the hand.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Timelapse;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Timelapse.TimelapseManager;
import de.Bravizo.Manager.Timelapse.TimelapseRunnable;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class TimelapseListener implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(Files.getConfig().isEnabled("Command.Timelapse")) {
			Player p = e.getPlayer();
			// Only the main-hand event is handled, so a single click is not processed twice.
			if(e.getHand() == EquipmentSlot.HAND) {
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName() && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3TimelapseTool")) {
					if(p.hasPermission(Variables.permission + "Timelapse")) {
						if(e.getClickedBlock() != null) {
							if(e.getAction() == Action.LEFT_CLICK_BLOCK) {
								Timelapse.pos1.put(p.getName(), e.getClickedBlock().getLocation());
								p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos1§7"));
							}else if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
								Timelapse.pos2.put(p.getName(), e.getClickedBlock().getLocation());
								p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos2§7"));
							}
						}else {
							// Clicking air stores the player's own location instead of a block
							// location.
							if(e.getAction() == Action.LEFT_CLICK_AIR) {
								Timelapse.pos1.put(p.getName(), p.getLocation());
								p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos1§7"));
							}else if(e.getAction() == Action.RIGHT_CLICK_AIR) {
								Timelapse.pos2.put(p.getName(), p.getLocation());
								p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos2§7"));
							}
						}
						e.setCancelled(true);
					}else {
						p.sendMessage(Messages.get(p, "noPermission"));
					}
				}
				// This check runs on every main-hand interaction, independent of the tool branch
				// above, and needs a stored command for the player.
				if(p.getInventory().getItemInMainHand().getType().isBlock() && p.getInventory().getItemInMainHand().getType() != Material.AIR && Timelapse.timelapseCommand.containsKey(p.getName())) {
					// The stored text is read as "amount millis". For example, "10 500" gives
					// amount 10 and millis 500. The parse requires at least two space-separated
					// integers.
					String[] split = Timelapse.timelapseCommand.get(p.getName()).split(" ");
					int amount = Integer.parseInt(split[0]);
					int millis = Integer.parseInt(split[1]);
					
					TimelapseRunnable tr = new TimelapseRunnable(p, TimelapseManager.getDir(p, p.getInventory().getItemInMainHand().getType()), amount, millis, p.getInventory().getItemInMainHand().getType());
					tr.start();
					// The held block item is cleared once the runnable has been started.
					p.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
					e.setCancelled(true);
				}
			}
		}
	}

}
