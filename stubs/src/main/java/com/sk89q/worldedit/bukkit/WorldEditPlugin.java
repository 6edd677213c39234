// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.selections.Selection;

/** The plug-in "WorldEdit": handles players' "//" chat commands and gives access to sessions. */
public class WorldEditPlugin extends JavaPlugin {

	public WorldEditPlugin() {
	}

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new WorldEditListener(this), this);
	}

	public WorldEdit getWorldEdit() {
		return WorldEdit.getInstance();
	}

	public BukkitPlayer wrapPlayer(Player player) {
		return new BukkitPlayer(player);
	}

	public LocalSession getSession(Player player) {
		return getWorldEdit().getSession(wrapPlayer(player));
	}

	/** @return the player's selection in the player's current world, or null without a complete one */
	public Selection getSelection(Player player) {
		return getSession(player).getSelection(player.getWorld());
	}
}
