/*
 * Passes each joining player to the setupCache step of the object returned by
 * Files.getUuidFetcher().
 */
package de.Bravizo.Listener;

import de.Bravizo.Files.Files;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Files.getUuidFetcher().setupCache(p);
	}

}
