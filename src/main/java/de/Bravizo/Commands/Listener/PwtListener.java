/*
 * While "Command.Pwt" is enabled, a main-hand click with an item whose name contains the Powertool
 * marker makes a permitted player chat the item's first lore line.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class PwtListener implements Listener {
	
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(Files.getConfig().isEnabled("Command.Pwt")) {
			Player p = e.getPlayer();
			// The event fires once per hand, so only the main-hand event is handled.
			if(e.getHand() == EquipmentSlot.HAND) {
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName() && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Powertool")) {
					if(p.hasPermission(Variables.permission + "Pwt")) {
						// Player.chat sends the text as if typed, so a line starting with "/" runs
						// as a command. The item needs at least one lore line.
						p.chat(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0));
							e.setCancelled(true);
					}else {
						p.sendMessage(Messages.get(p, "noPermission"));
					}
				}
			}
		}
	}

}
