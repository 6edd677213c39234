/*
 * Records where a player was just before each teleport, keyed by player name, so Back can return
 * them there; a new teleport overwrites the stored location.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Back;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

@SuppressWarnings("deprecation")

public class BackListener implements Listener{
	
	@EventHandler	
	public void onTeleport(PlayerTeleportEvent e){
		if(Files.getConfig().isEnabled("UseBackSystem")){
			Player p = e.getPlayer();
			if(!p.hasPermission(Variables.permission + "Back")){
				return;
			}
			// Only the location the player left is kept; the destination is ignored.
			Back.back.put(p.getName(), e.getFrom());
		}
	}
}
