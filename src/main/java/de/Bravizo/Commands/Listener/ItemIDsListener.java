/*
 * Shows the numeric type id and durability of the item in the newly selected hotbar slot on the
 * player's action bar, formatted as id " : " durability. It needs Command.Ids enabled in the
 * config, the permission, the player's own Ids setting and no timelapse entry for the player.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Timelapse;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Packets.Actionbar;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class ItemIDsListener implements Listener {

	@EventHandler
	public void onRoll(PlayerItemHeldEvent e) {

		if (Files.getConfig().isEnabled("Command.Ids")) {
			Player p = e.getPlayer();

			// The Timelapse check keeps the action bar free while Timelapse.timelapseCommand holds
			// an entry for this player's name.
			if (p.hasPermission(Variables.permission + "Ids") && Files.getUsers(p.getName()).isEnabled(p.getName(), "Ids") && !Timelapse.timelapseCommand.containsKey(p.getName())) {
				// An empty slot or air clears the action bar by sending an empty string.
				if (p.getInventory().getItem(e.getNewSlot()) != null && p.getInventory().getItem(e.getNewSlot()).getType() != Material.AIR) {

					Actionbar.sendActionBar(p, "§3" + p.getInventory().getItem(e.getNewSlot()).getTypeId() + "§f : §3" + p.getInventory().getItem(e.getNewSlot()).getDurability());
				} else
					Actionbar.sendActionBar(p, "");
			}
		}
	}
}
