// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.bukkit;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/** Takes chat lines starting with "//" as WorldEdit commands; the server does not see them. */
public class WorldEditListener implements Listener {

	private final WorldEditPlugin plugin;

	public WorldEditListener(WorldEditPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler(ignoreCancelled = true)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		if (event.getMessage().startsWith("//")) {
			event.setCancelled(true);
			plugin.getWorldEdit().handleCommand(plugin.wrapPlayer(event.getPlayer()), event.getMessage());
		}
	}
}
