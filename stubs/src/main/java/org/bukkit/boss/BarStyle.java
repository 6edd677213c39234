// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.boss;

/** Boss bar styles. */
public enum BarStyle {
	SOLID,
	SEGMENTED_6,
	SEGMENTED_10,
	SEGMENTED_12,
	SEGMENTED_20
}
