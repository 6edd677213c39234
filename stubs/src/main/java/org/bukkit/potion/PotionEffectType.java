// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.potion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The potion effect types of Minecraft 1.12, with their numeric ids. */
public abstract class PotionEffectType {

	private static final Map<Integer, PotionEffectType> BY_ID = new HashMap<Integer, PotionEffectType>();
	private static final Map<String, PotionEffectType> BY_NAME = new HashMap<String, PotionEffectType>();
	private static final List<PotionEffectType> VALUES = new ArrayList<PotionEffectType>();

	public static final PotionEffectType SPEED = simple(1, "SPEED");
	public static final PotionEffectType SLOW = simple(2, "SLOW");
	public static final PotionEffectType FAST_DIGGING = simple(3, "FAST_DIGGING");
	public static final PotionEffectType SLOW_DIGGING = simple(4, "SLOW_DIGGING");
	public static final PotionEffectType INCREASE_DAMAGE = simple(5, "INCREASE_DAMAGE");
	public static final PotionEffectType HEAL = simple(6, "HEAL");
	public static final PotionEffectType HARM = simple(7, "HARM");
	public static final PotionEffectType JUMP = simple(8, "JUMP");
	public static final PotionEffectType CONFUSION = simple(9, "CONFUSION");
	public static final PotionEffectType REGENERATION = simple(10, "REGENERATION");
	public static final PotionEffectType DAMAGE_RESISTANCE = simple(11, "DAMAGE_RESISTANCE");
	public static final PotionEffectType FIRE_RESISTANCE = simple(12, "FIRE_RESISTANCE");
	public static final PotionEffectType WATER_BREATHING = simple(13, "WATER_BREATHING");
	public static final PotionEffectType INVISIBILITY = simple(14, "INVISIBILITY");
	public static final PotionEffectType BLINDNESS = simple(15, "BLINDNESS");
	public static final PotionEffectType NIGHT_VISION = simple(16, "NIGHT_VISION");
	public static final PotionEffectType HUNGER = simple(17, "HUNGER");
	public static final PotionEffectType WEAKNESS = simple(18, "WEAKNESS");
	public static final PotionEffectType POISON = simple(19, "POISON");
	public static final PotionEffectType WITHER = simple(20, "WITHER");
	public static final PotionEffectType HEALTH_BOOST = simple(21, "HEALTH_BOOST");
	public static final PotionEffectType ABSORPTION = simple(22, "ABSORPTION");
	public static final PotionEffectType SATURATION = simple(23, "SATURATION");
	public static final PotionEffectType GLOWING = simple(24, "GLOWING");
	public static final PotionEffectType LEVITATION = simple(25, "LEVITATION");
	public static final PotionEffectType LUCK = simple(26, "LUCK");
	public static final PotionEffectType UNLUCK = simple(27, "UNLUCK");

	private final int id;

	protected PotionEffectType(int id) {
		this.id = id;
	}

	@Deprecated
	public abstract double getDurationModifier();

	@Deprecated
	public int getId() {
		return id;
	}

	public abstract String getName();

	@Override
	public boolean equals(Object obj) {
		return obj instanceof PotionEffectType && ((PotionEffectType) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return "PotionEffectType[" + id + ", " + getName() + "]";
	}

	@Deprecated
	public static PotionEffectType getById(int id) {
		return BY_ID.get(id);
	}

	/**
	 * Each constant registers itself in the lookup maps as the class loads, so getById answers
	 * with no server. In Bukkit the constants are wrappers, and the server registers the real
	 * types. Here getDurationModifier is a fixed 1.0 for every type rather than taken from the
	 * server. Nothing in this stub reads BY_NAME or VALUES, while Bukkit offers getByName and
	 * values.
	 */
	private static PotionEffectType simple(int id, final String name) {
		PotionEffectType type = new PotionEffectType(id) {
			@Override
			public double getDurationModifier() {
				return 1.0;
			}

			@Override
			public String getName() {
				return name;
			}
		};
		BY_ID.put(id, type);
		BY_NAME.put(name.toLowerCase(Locale.ENGLISH), type);
		VALUES.add(type);
		return type;
	}
}
