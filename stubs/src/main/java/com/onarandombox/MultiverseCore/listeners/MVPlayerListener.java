// Stand-in for Multiverse-Core 2.x, written from BravizoTools' calls only.
package com.onarandombox.MultiverseCore.listeners;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

import com.onarandombox.MultiverseCore.MVWorld;
import com.onarandombox.MultiverseCore.MultiverseCore;
import com.onarandombox.MultiverseCore.api.MultiverseWorld;

/** A player teleported into another world gets the game mode set for that world, if one was set. */
public class MVPlayerListener implements Listener {

	private final MultiverseCore plugin;

	public MVPlayerListener(MultiverseCore plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		if (event.isCancelled() || event.getTo() == null || event.getTo().getWorld() == null
				|| event.getTo().getWorld().getName().equals(event.getFrom().getWorld().getName())) {
			return;
		}
		MultiverseWorld world = plugin.getMVWorldManager().getMVWorld(event.getTo().getWorld().getName());
		if (world != null) {
			GameMode mode = ((MVWorld) world).getGameMode();
			if (mode != null && event.getPlayer().getGameMode() != mode) {
				event.getPlayer().setGameMode(mode);
			}
		}
	}
}
