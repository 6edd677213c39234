/*
 * Replaces the swap-hands action with LineSwopManager.swap when UseLineSwop is enabled in the
 * config and the player has the permission and the Lineswop setting written from slot 24 of the
 * settings inventory.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Manager.Tools.LineSwopManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

public class LineSwopListener implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onSwap(PlayerSwapHandItemsEvent e) {
		Player p = e.getPlayer();

		if (Files.getConfig().isEnabled("UseLineSwop"))
			if (p.hasPermission(Variables.permission + "Lineswop") && Files.getUsers(p.getName()).isEnabled(p.getName(), "Lineswop")) {

				// Cancelling first keeps the normal exchange of main-hand and off-hand items from
				// happening alongside the swap.
				e.setCancelled(true);
				LineSwopManager.swap(p);
			}
	}
}
