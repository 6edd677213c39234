package de.Bravizo.Methods;

import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * Looks players up in the server's own records, so it also finds players who are offline.
 */
public class OfflineFetcher {

	/**
	 * @param name (player name)
	 * @return UUID of the player
	 */
	@SuppressWarnings("deprecation")
	public static UUID getUUID(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}

	/**
	 * @param uuid (uuid)
	 * @return Player name, or null when the server does not know it
	 */
	public static String getName(String uuid) {
		return Bukkit.getOfflinePlayer(UUID.fromString(uuid)).getName();
	}
}
