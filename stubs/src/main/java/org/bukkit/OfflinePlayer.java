// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

/** A player that may or may not be online. */
public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	boolean isOnline();

	boolean hasPlayedBefore();

	/** The online player, or null. */
	Player getPlayer();
}
