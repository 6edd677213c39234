package de.Bravizo.Methods;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/**
 * Looks players up in the server's own records, so it also finds players who are offline.
 */
public class OfflineFetcher {

	/**
	 * @param name (player name)
	 * @return UUID of the player, or "noEntry" when the server has never seen a player of that
	 *         name, the mark that UuidFetcher's callers test for
	 */
	@SuppressWarnings("deprecation")
	public static String getUUID(String name) {
		OfflinePlayer player = Bukkit.getOfflinePlayer(name);
		if (!player.isOnline() && !player.hasPlayedBefore())
			return "noEntry";
		return player.getUniqueId().toString();
	}

	/**
	 * @param uuid (uuid)
	 * @return Player name, or null when the server does not know it
	 */
	public static String getName(String uuid) {
		return Bukkit.getOfflinePlayer(UUID.fromString(uuid)).getName();
	}
}
