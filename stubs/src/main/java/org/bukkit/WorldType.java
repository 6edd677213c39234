// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

/** World generator types. */
public enum WorldType {
	NORMAL,
	FLAT,
	VERSION_1_1,
	LARGE_BIOMES,
	AMPLIFIED,
	CUSTOMIZED;
}
