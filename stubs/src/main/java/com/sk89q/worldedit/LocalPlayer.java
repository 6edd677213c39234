// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

/** A player as WorldEdit sees it; com.sk89q.worldedit.bukkit.BukkitPlayer wraps a Bukkit player. */
public abstract class LocalPlayer {

	public abstract String getName();
}
