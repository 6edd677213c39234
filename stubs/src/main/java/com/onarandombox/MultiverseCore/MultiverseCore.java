// Stand-in for Multiverse-Core 2.x, written from BravizoTools' calls only.
package com.onarandombox.MultiverseCore;

import org.bukkit.plugin.java.JavaPlugin;

import com.onarandombox.MultiverseCore.api.MVWorldManager;
import com.onarandombox.MultiverseCore.listeners.MVPlayerListener;
import com.onarandombox.MultiverseCore.utils.WorldManager;

/** The plug-in "Multiverse-Core": keeps the list of worlds in plugins/Multiverse-Core/worlds.yml. */
public class MultiverseCore extends JavaPlugin {

	private WorldManager worldManager;

	public MultiverseCore() {
	}

	@Override
	public void onEnable() {
		worldManager = new WorldManager(this);
		worldManager.loadWorlds();
		getServer().getPluginManager().registerEvents(new MVPlayerListener(this), this);
	}

	public MVWorldManager getMVWorldManager() {
		return worldManager;
	}
}
