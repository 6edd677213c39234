// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.generator.ChunkGenerator;

/** A loaded plug-in. */
public interface Plugin {

	File getDataFolder();

	PluginDescriptionFile getDescription();

	Server getServer();

	boolean isEnabled();

	void onDisable();

	void onLoad();

	void onEnable();

	ChunkGenerator getDefaultWorldGenerator(String worldName, String id);

	String getName();
}
