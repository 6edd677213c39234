// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.bukkit;

import org.bukkit.entity.Player;

import com.sk89q.worldedit.LocalPlayer;

/** A Bukkit player wrapped for WorldEdit. */
public class BukkitPlayer extends LocalPlayer {

	private final Player player;

	public BukkitPlayer(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public String getName() {
		return player.getName();
	}
}
