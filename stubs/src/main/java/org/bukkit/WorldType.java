// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

/** World generator types, with their level-type names. */
public enum WorldType {
	NORMAL("DEFAULT"),
	FLAT("FLAT"),
	VERSION_1_1("DEFAULT_1_1"),
	LARGE_BIOMES("LARGEBIOMES"),
	AMPLIFIED("AMPLIFIED"),
	CUSTOMIZED("CUSTOMIZED");

	private final String name;

	WorldType(String name) {
		this.name = name;
	}
}
