// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

/** Kinds of entities the stand-in knows. */
public enum EntityType {
	DROPPED_ITEM,
	PAINTING,
	ITEM_FRAME,
	ARMOR_STAND,
	FALLING_BLOCK,
	PLAYER,
	UNKNOWN;
}
