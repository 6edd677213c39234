// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

/** World difficulty. */
public enum Difficulty {
	PEACEFUL(0),
	EASY(1),
	NORMAL(2),
	HARD(3);

	private final int value;

	Difficulty(int value) {
		this.value = value;
	}

	@Deprecated
	public int getValue() {
		return value;
	}

	@Deprecated
	public static Difficulty getByValue(int value) {
		for (Difficulty d : values()) {
			if (d.value == value) {
				return d;
			}
		}
		return null;
	}
}
