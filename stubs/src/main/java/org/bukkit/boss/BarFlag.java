// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.boss;

/** Boss bar flags. */
public enum BarFlag {
	DARKEN_SKY,
	PLAY_BOSS_MUSIC,
	CREATE_FOG
}
