/*
 * When a player closes the inventory named "BravizoTools Tools", matched ignoring case, its
 * contents are saved as that player's building tools through Files.getUsers, if the player has the
 * Tools permission; otherwise the player is told they lack permission.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class ToolsInventoryListener implements Listener {
	
	
	@EventHandler
	public void onCloseInv(InventoryCloseEvent e) {
		// The cast expects the closer to be a Player.
		final Player p = (Player) e.getPlayer();
		final Inventory inv = e.getInventory();
		if(e.getInventory().getName().equalsIgnoreCase("§3BravizoTools Tools")) {
			if(p.hasPermission(Variables.permission + "Tools")) {
				Files.getUsers(p.getName()).saveBuildingTools(p.getName(), inv);
				p.sendMessage(Messages.get(p, "buildInventory"));
			}else {
				p.sendMessage(Messages.get(p, "noPermission"));
			}
		}
	}

}
