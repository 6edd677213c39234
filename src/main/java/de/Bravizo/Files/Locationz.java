/*
 * Keeps named spawn points and warps in a YAML file and converts them to and from Bukkit
 * locations. The configuration is loaded once per instance; setLoc and deleteLoc change that
 * in-memory copy and write it back through save, while the getters only read it. Entries sit under
 * "loc.<name>" or "warp.<name>" with a world name and a "koord" string of whole numbers
 * x,y,z,yaw,pitch.
 */
package de.Bravizo.Files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class Locationz {
	public File LocFile = new File("plugins/BravizoTools", "locations.yml");
	public YamlConfiguration LocCfg = YamlConfiguration.loadConfiguration(LocFile);

	/**
	 * An IOException is printed and swallowed, so callers cannot tell whether the write reached
	 * disk.
	 */
	public void save() {
		try {
			LocCfg.save(LocFile);
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	public void setup() {
		// Defaults go in only on first run; the save below always runs and creates the file if it
		// is missing.
		if (!LocFile.exists()) {
			// worldspawn Location(world,x,y,z,yaw,pitch);
			LocCfg.set("loc.world.world", "world");
			LocCfg.set("loc.world.koord", "0,80,0,0,0");
		}
		save();
	}

	public void setLoc(Location loc, boolean isWarp, String locName) {
		// worldspawn - Location(world,x,y,z,yaw,pitch)
		if (!isWarp) {
			LocCfg.set("loc." + locName + ".world", loc.getWorld().getName());
			// Each part is rounded to a whole number so getLoc can read it back with
			// Integer.parseInt; x=12.6, y=64, z=-3.4, yaw=91.7, pitch=-10.2 is stored as
			// "13,64,-3,92,-10".
			LocCfg.set("loc." + locName + ".koord", Math.round(loc.getX()) + ","+ Math.round(loc.getY()) + ","+ Math.round(loc.getZ()) + ","+ Math.round(loc.getYaw()) + ","+ Math.round(loc.getPitch())
	+ "");
		} else {
			// Warps warp.NAME.world
			LocCfg.set("warp." + locName + ".world", loc.getWorld().getName());
			LocCfg.set("warp." + locName + ".koord", Math.round(loc.getX()) + ","+ Math.round(loc.getY()) + ","+ Math.round(loc.getZ()) + ","+ Math.round(loc.getYaw()) + ","+ Math.round(loc.getPitch())
	+ "");
		}
		save();
	}

	public void deleteLoc(String locName) {
		if (LocCfg.contains("loc." + locName)) {
			// Only spawn points are removed; a warp of the same name stays. Setting null drops the
			// world and koord fields together.
			LocCfg.set("loc." + locName, null);
		}
		save();
	}

	// worldspawn - Location(world,x,y,z,yaw,pitch)
	public Location getLoc(boolean isWarp, String locName) {
		if (!isWarp) {
			if (LocCfg.contains("loc." + locName)) {
				// Bukkit returns null for a world that is not loaded, and the location is then
				// built with that null world.
				World world = Bukkit.getServer().getWorld(LocCfg.getString("loc." + locName + ".world"));

				String[] koord = LocCfg.getString("loc." + locName + ".koord").split(",");

				double x = Integer.parseInt(koord[0]);
				double y = Integer.parseInt(koord[1]);
				double z = Integer.parseInt(koord[2]);
				double yaw = Integer.parseInt(koord[3]);
				double pitch = Integer.parseInt(koord[4]);

				Location loc = new Location(world, x, y, z);
				loc.setYaw((float) yaw);
				loc.setPitch((float) pitch);
				return loc;
			} else {
				return null;
			}
		} else {
			if (LocCfg.contains("warp." + locName)) {
				World world = Bukkit.getServer().getWorld(LocCfg.getString("warp." + locName + ".world"));

				String[] koord = LocCfg.getString("warp." + locName + ".koord").split(",");

				double x = Integer.parseInt(koord[0]);
				double y = Integer.parseInt(koord[1]);
				double z = Integer.parseInt(koord[2]);
				double yaw = Integer.parseInt(koord[3]);
				double pitch = Integer.parseInt(koord[4]);

				Location loc = new Location(world, x, y, z);
				loc.setYaw((float) yaw);
				loc.setPitch((float) pitch);
				return loc;
			} else {
				return null;
			}
		}
	}

	public ArrayList<String> getWarps() {
		ArrayList<String> list = new ArrayList<String>();
		if (LocCfg.contains("warp.")) {
			// getKeys(false) lists only the direct children, that is the warp names, not their
			// world and koord fields; with no warp section the list stays empty.
			for (String names : LocCfg.getConfigurationSection("warp.").getKeys(false)) {
				list.add(names);
			}
			return list;
		} else {
			return list;
		}
	}

	public String getWarpWorld(String warp) {
		if (LocCfg.contains("warp." + warp + ".world")) {
			return LocCfg.getString("warp." + warp + ".world");
		} else {
			return "-";
		}
	}
}
