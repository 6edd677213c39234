// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.potion;

import org.bukkit.Color;

/** A potion effect: type, duration in ticks, amplifier (0 = level I), ambient and particles. */
public class PotionEffect {

	private final int amplifier;
	private final int duration;
	private final PotionEffectType type;
	private final boolean ambient;
	private final boolean particles;
	/**
	 * This stub stores the colour and compares it in equals but offers no getter for it, while
	 * Bukkit's PotionEffect returns it through getColor().
	 */
	private final Color color;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, Color color) {
		if (type == null) {
			throw new IllegalArgumentException("effect type cannot be null");
		}
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.particles = particles;
		this.color = color;
	}

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this(type, duration, amplifier, ambient, particles, null);
	}

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this(type, duration, amplifier, ambient, true);
	}

	public int getAmplifier() {
		return amplifier;
	}

	public int getDuration() {
		return duration;
	}

	public PotionEffectType getType() {
		return type;
	}

	public boolean isAmbient() {
		return ambient;
	}

	public boolean hasParticles() {
		return particles;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PotionEffect)) {
			return false;
		}
		PotionEffect that = (PotionEffect) obj;
		return type.equals(that.type) && ambient == that.ambient && amplifier == that.amplifier && duration == that.duration
				&& particles == that.particles && (color == null ? that.color == null : color.equals(that.color));
	}

	@Override
	public int hashCode() {
		int hash = 1;
		hash = hash * 31 + type.hashCode();
		hash = hash * 31 + amplifier;
		hash = hash * 31 + duration;
		hash ^= 0x22222222 >> (ambient ? 1 : -1);
		hash ^= 0x22222222 >> (particles ? 1 : -1);
		return hash;
	}

	@Override
	public String toString() {
		return type.getName() + (ambient ? ":(" : ":") + duration + "t-x" + amplifier + (ambient ? ")" : "");
	}
}
