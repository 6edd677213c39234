// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator.ChunkData;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The server a plug-in runs in; org.bukkit.Bukkit delegates to the one instance. */
public interface Server {

	/**
	 * This stub declares only these calls. Bukkit's Server has many more, such as getVersion and
	 * broadcastMessage.
	 */
	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	Player getPlayerExact(String name);

	Player getPlayer(UUID id);

	OfflinePlayer getOfflinePlayer(String name);

	OfflinePlayer getOfflinePlayer(UUID id);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	List<World> getWorlds();

	World getWorld(String name);

	World createWorld(WorldCreator creator);

	boolean unloadWorld(World world, boolean save);

	File getWorldContainer();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	ConsoleCommandSender getConsoleSender();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags);

	ChunkData createChunkData(World world);
}
