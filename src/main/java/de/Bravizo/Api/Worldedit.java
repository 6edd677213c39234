package de.Bravizo.Api;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Access to the WorldEdit plugin. Features that need it check isInstalled first.
 */
public class Worldedit {

	/**
	 * @return true when the plugin "WorldEdit" is loaded and enabled
	 */
	public static boolean isInstalled() {
		Plugin plugin = Bukkit.getPluginManager().getPlugin("WorldEdit");
		return plugin != null && plugin.isEnabled();
	}

	/**
	 * @return the WorldEdit plugin, or null without it
	 */
	public static WorldEditPlugin get() {
		return (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
	}
}
