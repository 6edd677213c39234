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

	public static final PotionEffectType SPEED = simple(1, "SPEED", false, 0x7CAFC6);
	public static final PotionEffectType SLOW = simple(2, "SLOW", false, 0x5A6C81);
	public static final PotionEffectType FAST_DIGGING = simple(3, "FAST_DIGGING", false, 0xD9C043);
	public static final PotionEffectType SLOW_DIGGING = simple(4, "SLOW_DIGGING", false, 0x4A4217);
	public static final PotionEffectType INCREASE_DAMAGE = simple(5, "INCREASE_DAMAGE", false, 0x932423);
	public static final PotionEffectType HEAL = simple(6, "HEAL", true, 0xF82423);
	public static final PotionEffectType HARM = simple(7, "HARM", true, 0x430A09);
	public static final PotionEffectType JUMP = simple(8, "JUMP", false, 0x22FF4C);
	public static final PotionEffectType CONFUSION = simple(9, "CONFUSION", false, 0x551D4A);
	public static final PotionEffectType REGENERATION = simple(10, "REGENERATION", false, 0xCD5CAB);
	public static final PotionEffectType DAMAGE_RESISTANCE = simple(11, "DAMAGE_RESISTANCE", false, 0x99453A);
	public static final PotionEffectType FIRE_RESISTANCE = simple(12, "FIRE_RESISTANCE", false, 0xE49A3A);
	public static final PotionEffectType WATER_BREATHING = simple(13, "WATER_BREATHING", false, 0x2E5299);
	public static final PotionEffectType INVISIBILITY = simple(14, "INVISIBILITY", false, 0x7F8392);
	public static final PotionEffectType BLINDNESS = simple(15, "BLINDNESS", false, 0x1F1F23);
	public static final PotionEffectType NIGHT_VISION = simple(16, "NIGHT_VISION", false, 0x1F1FA1);
	public static final PotionEffectType HUNGER = simple(17, "HUNGER", false, 0x587653);
	public static final PotionEffectType WEAKNESS = simple(18, "WEAKNESS", false, 0x484D48);
	public static final PotionEffectType POISON = simple(19, "POISON", false, 0x4E9331);
	public static final PotionEffectType WITHER = simple(20, "WITHER", false, 0x352A27);
	public static final PotionEffectType HEALTH_BOOST = simple(21, "HEALTH_BOOST", false, 0xF87D23);
	public static final PotionEffectType ABSORPTION = simple(22, "ABSORPTION", false, 0x2552A5);
	public static final PotionEffectType SATURATION = simple(23, "SATURATION", true, 0xF82423);
	public static final PotionEffectType GLOWING = simple(24, "GLOWING", false, 0x94A061);
	public static final PotionEffectType LEVITATION = simple(25, "LEVITATION", false, 0xCEFFFF);
	public static final PotionEffectType LUCK = simple(26, "LUCK", false, 0x339900);
	public static final PotionEffectType UNLUCK = simple(27, "UNLUCK", false, 0xC0A44D);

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

	private static PotionEffectType simple(int id, final String name, final boolean instant, final int rgb) {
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
