// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.boss;

/** Boss bar colours. */
public enum BarColor {
	PINK,
	BLUE,
	RED,
	GREEN,
	YELLOW,
	PURPLE,
	WHITE
}
