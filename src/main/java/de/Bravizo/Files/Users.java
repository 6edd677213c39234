package de.Bravizo.Files;

import de.Bravizo.Languages.Detection;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.Itemstacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Per-player settings are kept in users/<uuid>.yml. The UUID is resolved once, when the object is
 * built.
 */
public class Users {
	public File UsersFile;
	public YamlConfiguration UsersCfg;

	public Users(String player) {
		UsersFile = new File("plugins/BravizoTools/users", Files.getUuidFetcher().getUuid(player) + ".yml");
		UsersCfg = YamlConfiguration.loadConfiguration(UsersFile);
	}

	public void save(String name) {
		try {
			UsersCfg.save(UsersFile);
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * @param name
	 * @param tool (nightvision/freeline/clever/placemod/lineswop/blockchange/particle/speeditem/
	 */
	public void switchCase(String name, String tool) {
		// Tool states are stored as the strings "true"/"false". A missing key counts as off, so
		// the first toggle turns it on.
		if (UsersCfg.contains(tool)) {
			if (UsersCfg.getString(tool).equalsIgnoreCase("true")) {
				UsersCfg.set(tool, "false");
			} else {
				UsersCfg.set(tool, "true");
			}
		} else {
			UsersCfg.set(tool, "true");
		}
		save(name);
	}

	/**
	 * @param name
	 * @param tool (nightvision/freeline/clever/placemod/lineswop/blockchange/particle/speeditem/
	 * @param value (true/false)
	 */
	public void setCase(String name, String tool, String value) {
		UsersCfg.set(tool, value);
		save(name);
	}

	/**
	 * Loads Buildingtools from Usersfile
	 * 
	 * @param inv
	 *            (inventory to be set)
	 */
	public void setBuildingTools(Inventory inv) {
		// Slots 0-8 are read from "Buildingtools.SLOT". Each holds "ID:DATA", or
		// "ID:DATA,DisplayName" for a named brush.
		if (UsersCfg.contains("Buildingtools.")) {
			for (int i = 0; i < 9; i++) {
				if (UsersCfg.contains("Buildingtools." + i)) {
					String item = UsersCfg.getString("Buildingtools." + i);
					String[] split = item.split(":", 2);
					if (split[1].contains(",")) {
						// Brush with DisplayName
						Material mat = Material.getMaterial(Integer.parseInt(split[0]));
						short data = Short.parseShort(split[1].split(",")[0]);
						String display = split[1].split(",", 2)[1];

						// The display name is stored with '&' and turned back into '§' color codes
						// here.
						inv.setItem(i, Itemstacks.create(mat, 1, data, null, 0, display.replaceAll("&", "§"), ""));
					} else {
						// default brushtool
						Material mat = Material.getMaterial(Integer.parseInt(split[0]));
						short data = Short.parseShort(split[1]);
						inv.setItem(i, new ItemStack(mat, 1, data));
					}
				}
			}
		}
	}

	/**
	 * Save Buildingtools inventory into file
	 * 
	 * @param name
	 *            (player)
	 * @param inv
	 *            (inventory to be saved)
	 */
	public void saveBuildingTools(String name, Inventory inv) {
		// save Buildingtools.SLOT.ITEMID:DATA
		for (int i = 0; i < 9; i++) {
			// An empty slot is stored as "0:0", so every slot 0-8 always has an entry.
			if (inv.getItem(i) == null) {
				// replace with emptyslot
				UsersCfg.set("Buildingtools." + i, "0:0");
			} else if (!inv.getItem(i).hasItemMeta() || inv.getItem(i).getItemMeta().getDisplayName() == null) {
				// default brush
				UsersCfg.set("Buildingtools." + i, inv.getItem(i).getTypeId() + ":" + inv.getItem(i).getDurability());
			} else {
				// brush with displayName
				UsersCfg.set("Buildingtools." + i, inv.getItem(i).getTypeId() + ":" + inv.getItem(i).getDurability() + "," + inv.getItem(i).getItemMeta().getDisplayName().replaceAll("§", "&"));
			}
		}
		save(name);
	}

	/**
	 * @param name
	 * @return worlds separated by a ','
	 */
	public String getWorlds(String name) {
		if (UsersCfg.contains("worlds")) {
			return UsersCfg.getString("worlds");
		}
		return "";
	}

	public void addWorld(String name, String world) {
		// The first world is stored without a comma, e.g. "a". Later worlds are appended as "a,b".
		if (getWorlds(name).equalsIgnoreCase("")) {
			UsersCfg.set("worlds", world);
		} else {
			String worlds = getWorlds(name) + "," + world;
			UsersCfg.set("worlds", worlds);
		}
		save(name);
	}

	/**
	 * @param name
	 * @param world
	 * 
	 *            - !!!World not Warp!!!
	 */
	public void removeWorld(String name, String world) {
		String worlds = getWorlds(name);
		// With a comma at both ends only a whole name matches, and it goes with one of its
		// commas; the commas at both ends are removed after. For example, "a,b,ab" minus "b"
		// gives ",a,b,ab,", then ",a,ab,", then "a,ab". Likewise "a" minus "a" gives ",", then "".
		worlds = ("," + worlds + ",").replace("," + world + ",", ",");
		worlds = worlds.replace(",,", ",");
		if (worlds.startsWith(",")) {
			// remove first and last letter
			worlds = worlds.substring(1, Math.max(1, worlds.length() - 1));
		}
		UsersCfg.set("worlds", worlds);
		save(name);
	}

	/**
	 * @param name
	 * @return language or prefer detection
	 */
	public String getLanguage(String name) {
		// A stored language wins. Otherwise an online player gets "de" when Detection.get returns
		// "de_DE", and everyone else gets "en".
		if (UsersCfg.contains("language")) {
			return UsersCfg.getString("language");
		} else {
			if (Bukkit.getPlayer(name) != null) {
				if (Detection.get(Bukkit.getPlayer(name)).equalsIgnoreCase("de_DE")) {
					return "de";
				} else {
					return "en";
				}
			} else {
				return "en";
			}
		}
	}

	public void setLanguage(String name, String language) {
		// default value "en"
		UsersCfg.set("language", language);
		save(name);
	}

	public int getTime(String name) {
		if (UsersCfg.contains("time")) {
			return UsersCfg.getInt("time");
		}
		// -1 means no time has been stored.
		return -1;
	}

	public void setTime(String name, int time) {
		UsersCfg.set("time", time);
		save(name);
	}

	public ArrayList<String> getCommandNames(String name) {
		ArrayList<String> commandList = new ArrayList<String>();
		// With no saved commands, the list holds a single localized "noCommands" message instead
		// of being empty.
		if (UsersCfg.contains("commands")) {
			for (String commands : UsersCfg.getConfigurationSection("commands.").getKeys(false)) {
				commandList.add(commands);
			}
			return commandList;
		} else {
			commandList.add(Messages.get(Bukkit.getPlayer(name), "noCommands"));
			return commandList;
		}
	}

	public String getCommand(String name, String commandName) {
		if (UsersCfg.contains("commands." + commandName)) {
			return UsersCfg.getString("commands." + commandName);
		}
		return Messages.get(Bukkit.getPlayer(name), "noCommands");
	}

	public void addCommand(String name, String cmdName, String cmd) {
		UsersCfg.set("commands." + cmdName, cmd);
		save(name);

	}

	/**
	 * @param name
	 * @param tool
	 * @return true or false
	 */
	public boolean isEnabled(String name, String tool) {
		// Only the string "true" (any case) enables a tool. A missing key counts as disabled.
		if (UsersCfg.contains(tool)) {
			if (UsersCfg.getString(tool).equalsIgnoreCase("true")) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}
}
