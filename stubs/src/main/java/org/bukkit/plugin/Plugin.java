// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.generator.ChunkGenerator;

/** A loaded plug-in. */
public interface Plugin {

	File getDataFolder();

	PluginDescriptionFile getDescription();

	FileConfiguration getConfig();

	InputStream getResource(String filename);

	void saveConfig();

	void saveDefaultConfig();

	void saveResource(String resourcePath, boolean replace);

	void reloadConfig();

	Server getServer();

	boolean isEnabled();

	void onDisable();

	void onLoad();

	void onEnable();

	ChunkGenerator getDefaultWorldGenerator(String worldName, String id);

	Logger getLogger();

	String getName();
}
