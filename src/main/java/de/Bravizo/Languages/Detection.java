package de.Bravizo.Languages;

import org.bukkit.entity.Player;

/**
 * Detects the language a player's client is set to.
 */
public class Detection {

	/**
	 * @param p (player)
	 * @return client language, e.g. "de_DE" or "en_US"
	 */
	public static String get(Player p) {
		return p.getLocale();
	}
}
