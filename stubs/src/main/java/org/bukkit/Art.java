// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

/** The paintings of Minecraft 1.12, with their ids. */
public enum Art {
	KEBAB(0),
	AZTEC(1),
	ALBAN(2),
	AZTEC2(3),
	BOMB(4),
	PLANT(5),
	WASTELAND(6),
	POOL(7),
	COURBET(8),
	SEA(9),
	SUNSET(10),
	CREEBET(11),
	WANDERER(12),
	GRAHAM(13),
	MATCH(14),
	BUST(15),
	STAGE(16),
	VOID(17),
	SKULL_AND_ROSES(18),
	WITHER(19),
	FIGHTERS(20),
	POINTER(21),
	PIGSCENE(22),
	BURNINGSKULL(23),
	SKELETON(24),
	DONKEYKONG(25);

	private final int id;

	Art(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	@Deprecated
	public static Art getById(int id) {
		for (Art art : values()) {
			if (art.id == id) {
				return art;
			}
		}
		return null;
	}
}
