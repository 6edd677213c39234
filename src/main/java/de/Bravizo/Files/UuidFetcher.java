/*
 * Caches player names by UUID in a YAML file and resolves between the two. setupCache records each
 * player's current name under "player.<uuid>.name" and saves at once; getUuid, getName and the
 * list methods read that section and, where the cache has no answer, ask OfflineFetcher or return
 * the string "noEntry". The cache is loaded once when an instance is created.
 */
package de.Bravizo.Files;

import de.Bravizo.Methods.OfflineFetcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class UuidFetcher {
	//To get player informations from offline player
	public File CacheFile = new File("plugins/BravizoTools", "cache.yml");
	public YamlConfiguration CacheCfg = YamlConfiguration.loadConfiguration(CacheFile);

	public void saveCache() {
		try {
			CacheCfg.save(CacheFile);
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * @param player (name)
	 * @return UUID
	 */
	public String getUuid(String player) {
		if (CacheCfg.contains("player.")) {
			// Names are compared ignoring case, so a cached "Steve" under key abc answers
			// getUuid("steve") with "abc"; with no match the loop ends and OfflineFetcher is
			// asked.
			for (String uuids : CacheCfg.getConfigurationSection("player.").getKeys(false)) {
				if (CacheCfg.getString("player." + uuids + ".name").equalsIgnoreCase(player)) {
					if (CacheCfg.getString("player." + uuids + ".name") != null) {
						return uuids;
					} else {
						if (OfflineFetcher.getUUID(player).toString() != null) {
							return OfflineFetcher.getUUID(player).toString();
						} else {
							return "noEntry";
						}
					}
				}
			}
			if (OfflineFetcher.getUUID(player).toString() != null) {
				return OfflineFetcher.getUUID(player).toString();
			} else {
				return "noEntry";
			}
		} else {
			// Without any cached player section the result is "noEntry" and OfflineFetcher is not
			// consulted.
			return "noEntry";
		}
	}

	/**
	 * @param uuid (uuid)
	 * @return Player name
	 */
	public String getName(String uuid) {
		if (CacheCfg.contains("player.")) {
			// A UUID missing from a non-empty cache falls back to OfflineFetcher; an empty cache
			// gives "noEntry" at once.
			if (CacheCfg.contains("player." + uuid + ".name")) {
				return CacheCfg.getString("player." + uuid + ".name");
			} else {
				if (OfflineFetcher.getName(uuid) != null) {
					return OfflineFetcher.getName(uuid);
				} else {
					return "noEntry";
				}
			}
		}
		return "noEntry";
	}
	
	public ArrayList<String> getAllPlayers(){
		ArrayList<String> players = new ArrayList<String>();
		if(CacheCfg.contains("player.")){
			for(String uuids : CacheCfg.getConfigurationSection("player.").getKeys(false)){
				players.add(CacheCfg.getString("player." + uuids + ".name"));
			}
			return players;
		}else{
			return players;
		}
	}

	public ArrayList<String> getPlayers(String partName) {
		ArrayList<String> list = new ArrayList<String>();

		// "users" holds a comma-separated string. For example, "a,b" gives [a, b] and "a" gives
		// [a]; no "users" key reads as "" and gives [].
		String players = (CacheCfg.getString("player." + getUuid(partName) + ".users", ""));
		if (players.equalsIgnoreCase("")) {
			return list;
		} else if (!players.contains(",")) {
			list.add(players);
			return list;
		} else {
			// String.split drops trailing empty parts, so "a,b," gives [a, b].
			String[] split = players.split(",");
			for (int i = 0; i < split.length; i++) {
				list.add(split[i]);
			}
			return list;
		}
	}

	public void setupCache(Player p) {
			// The name is written whether or not the UUID is already cached, so a renamed player's
			// entry takes the new name on each call.
			if (!CacheCfg.contains("player." + p.getUniqueId())) {
				CacheCfg.set("player." + p.getUniqueId() + ".name", p.getName());
			} else {
				CacheCfg.set("player." + p.getUniqueId() + ".name", p.getName());
			}
			saveCache();
	}
}
