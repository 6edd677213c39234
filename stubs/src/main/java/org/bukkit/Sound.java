// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

/** Sounds (only those the plug-in and the stand-ins play). */
public enum Sound {
	BLOCK_NOTE_PLING,
	BLOCK_STONE_BREAK,
	BLOCK_STONE_PLACE,
	ENTITY_CHICKEN_EGG,
	ENTITY_EXPERIENCE_ORB_PICKUP,
	ENTITY_ITEM_PICKUP,
	ENTITY_PLAYER_LEVELUP,
	UI_BUTTON_CLICK;
}
