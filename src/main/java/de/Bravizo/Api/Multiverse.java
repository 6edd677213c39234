package de.Bravizo.Api;

import com.onarandombox.MultiverseCore.MultiverseCore;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Access to the Multiverse-Core plugin. The WorldSystem needs it.
 */
public class Multiverse {

	/**
	 * @return true when the plugin "Multiverse-Core" is loaded and enabled
	 */
	public static boolean isInstalled() {
		Plugin plugin = Bukkit.getPluginManager().getPlugin("Multiverse-Core");
		return plugin != null && plugin.isEnabled();
	}

	/**
	 * @return the Multiverse-Core plugin, or null without it
	 */
	public static MultiverseCore get() {
		return (MultiverseCore) Bukkit.getPluginManager().getPlugin("Multiverse-Core");
	}
}
