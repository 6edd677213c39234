// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** A player is teleported; cancelled, the player stays. */
public class PlayerTeleportEvent extends PlayerMoveEvent {

	public PlayerTeleportEvent(Player player, Location from, Location to) {
		super(player, from, to);
	}
}
