// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** A player is teleported; cancelled, the player stays. */
public class PlayerTeleportEvent extends PlayerMoveEvent {

	private TeleportCause cause = TeleportCause.UNKNOWN;

	public PlayerTeleportEvent(Player player, Location from, Location to) {
		super(player, from, to);
	}

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		this(player, from, to);
		this.cause = cause;
	}

	/** Why a player was teleported. */
	public enum TeleportCause {
		ENDER_PEARL,
		COMMAND,
		PLUGIN,
		NETHER_PORTAL,
		END_PORTAL,
		SPECTATE,
		END_GATEWAY,
		CHORUS_FRUIT,
		UNKNOWN;
	}
}
