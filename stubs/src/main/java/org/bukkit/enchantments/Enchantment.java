// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.enchantments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The enchantments of Minecraft 1.12, with their numeric ids and maximum levels. */
public abstract class Enchantment {

	private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();
	private static final Map<String, Enchantment> BY_NAME = new HashMap<String, Enchantment>();
	private static final List<Enchantment> VALUES = new ArrayList<Enchantment>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = simple(0, "PROTECTION_ENVIRONMENTAL", 4);
	public static final Enchantment PROTECTION_FIRE = simple(1, "PROTECTION_FIRE", 4);
	public static final Enchantment PROTECTION_FALL = simple(2, "PROTECTION_FALL", 4);
	public static final Enchantment PROTECTION_EXPLOSIONS = simple(3, "PROTECTION_EXPLOSIONS", 4);
	public static final Enchantment PROTECTION_PROJECTILE = simple(4, "PROTECTION_PROJECTILE", 4);
	public static final Enchantment OXYGEN = simple(5, "OXYGEN", 3);
	public static final Enchantment WATER_WORKER = simple(6, "WATER_WORKER", 1);
	public static final Enchantment THORNS = simple(7, "THORNS", 3);
	public static final Enchantment DEPTH_STRIDER = simple(8, "DEPTH_STRIDER", 3);
	public static final Enchantment FROST_WALKER = simple(9, "FROST_WALKER", 2);
	public static final Enchantment BINDING_CURSE = simple(10, "BINDING_CURSE", 1);
	public static final Enchantment DAMAGE_ALL = simple(16, "DAMAGE_ALL", 5);
	public static final Enchantment DAMAGE_UNDEAD = simple(17, "DAMAGE_UNDEAD", 5);
	public static final Enchantment DAMAGE_ARTHROPODS = simple(18, "DAMAGE_ARTHROPODS", 5);
	public static final Enchantment KNOCKBACK = simple(19, "KNOCKBACK", 2);
	public static final Enchantment FIRE_ASPECT = simple(20, "FIRE_ASPECT", 2);
	public static final Enchantment LOOT_BONUS_MOBS = simple(21, "LOOT_BONUS_MOBS", 3);
	public static final Enchantment SWEEPING_EDGE = simple(22, "SWEEPING_EDGE", 3);
	public static final Enchantment DIG_SPEED = simple(32, "DIG_SPEED", 5);
	public static final Enchantment SILK_TOUCH = simple(33, "SILK_TOUCH", 1);
	public static final Enchantment DURABILITY = simple(34, "DURABILITY", 3);
	public static final Enchantment LOOT_BONUS_BLOCKS = simple(35, "LOOT_BONUS_BLOCKS", 3);
	public static final Enchantment ARROW_DAMAGE = simple(48, "ARROW_DAMAGE", 5);
	public static final Enchantment ARROW_KNOCKBACK = simple(49, "ARROW_KNOCKBACK", 2);
	public static final Enchantment ARROW_FIRE = simple(50, "ARROW_FIRE", 1);
	public static final Enchantment ARROW_INFINITE = simple(51, "ARROW_INFINITE", 1);
	public static final Enchantment LUCK = simple(61, "LUCK", 3);
	public static final Enchantment LURE = simple(62, "LURE", 3);
	public static final Enchantment MENDING = simple(70, "MENDING", 1);
	public static final Enchantment VANISHING_CURSE = simple(71, "VANISHING_CURSE", 1);

	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	public abstract String getName();

	public abstract int getMaxLevel();

	public abstract int getStartLevel();

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Enchantment && ((Enchantment) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return "Enchantment[" + id + ", " + getName() + "]";
	}

	@Deprecated
	public static Enchantment getById(int id) {
		return BY_ID.get(id);
	}

	/**
	 * Each constant here carries its own name and maximum level from creation and is in BY_ID at
	 * once; in Bukkit the constants are wrappers that look these up in the enchantments the server
	 * registers, and getById finds nothing until that registration.
	 */
	private static Enchantment simple(final int id, final String name, final int maxLevel) {
		Enchantment enchantment = new Enchantment(id) {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public int getMaxLevel() {
				return maxLevel;
			}

			@Override
			public int getStartLevel() {
				return 1;
			}
		};
		BY_ID.put(id, enchantment);
		BY_NAME.put(name, enchantment);
		VALUES.add(enchantment);
		return enchantment;
	}
}
