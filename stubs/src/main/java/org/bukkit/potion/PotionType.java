// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.potion;

/** The base potions of Minecraft 1.12 with the effect they give. */
public enum PotionType {
	UNCRAFTABLE(null, false, false),
	WATER(null, false, false),
	MUNDANE(null, false, false),
	THICK(null, false, false),
	AWKWARD(null, false, false),
	NIGHT_VISION(PotionEffectType.NIGHT_VISION, false, true),
	INVISIBILITY(PotionEffectType.INVISIBILITY, false, true),
	JUMP(PotionEffectType.JUMP, true, true),
	FIRE_RESISTANCE(PotionEffectType.FIRE_RESISTANCE, false, true),
	SPEED(PotionEffectType.SPEED, true, true),
	SLOWNESS(PotionEffectType.SLOW, false, true),
	WATER_BREATHING(PotionEffectType.WATER_BREATHING, false, true),
	INSTANT_HEAL(PotionEffectType.HEAL, true, false),
	INSTANT_DAMAGE(PotionEffectType.HARM, true, false),
	POISON(PotionEffectType.POISON, true, true),
	REGEN(PotionEffectType.REGENERATION, true, true),
	STRENGTH(PotionEffectType.INCREASE_DAMAGE, true, true),
	WEAKNESS(PotionEffectType.WEAKNESS, false, true),
	LUCK(PotionEffectType.LUCK, false, false);

	private final PotionEffectType effect;
	private final boolean upgradeable;
	private final boolean extendable;

	PotionType(PotionEffectType effect, boolean upgradeable, boolean extendable) {
		this.effect = effect;
		this.upgradeable = upgradeable;
		this.extendable = extendable;
	}

	public boolean isUpgradeable() {
		return upgradeable;
	}

	public boolean isExtendable() {
		return extendable;
	}
}
