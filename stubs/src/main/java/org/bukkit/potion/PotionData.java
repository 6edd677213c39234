// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.potion;

/** A base potion: its type, extended (longer) or upgraded (level II). Immutable. */
public final class PotionData {

	private final PotionType type;
	private final boolean extended;
	private final boolean upgraded;

	public PotionData(PotionType type, boolean extended, boolean upgraded) {
		if (type == null) {
			throw new IllegalArgumentException("Potion Type must not be null");
		}
		if (upgraded && !type.isUpgradeable()) {
			throw new IllegalArgumentException("Potion Type is not upgradable");
		}
		if (extended && !type.isExtendable()) {
			throw new IllegalArgumentException("Potion Type is not extendable");
		}
		if (upgraded && extended) {
			throw new IllegalArgumentException("Potion cannot be both extended and upgraded");
		}
		this.type = type;
		this.extended = extended;
		this.upgraded = upgraded;
	}

	public PotionData(PotionType type) {
		this(type, false, false);
	}

	public PotionType getType() {
		return type;
	}

	public boolean isUpgraded() {
		return upgraded;
	}

	public boolean isExtended() {
		return extended;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		hash = 23 * hash + type.hashCode();
		hash = 23 * hash + (extended ? 1 : 0);
		hash = 23 * hash + (upgraded ? 1 : 0);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PotionData)) {
			return false;
		}
		PotionData other = (PotionData) obj;
		return type == other.type && extended == other.extended && upgraded == other.upgraded;
	}

	@Override
	public String toString() {
		return "PotionData{type=" + type + ", extended=" + extended + ", upgraded=" + upgraded + "}";
	}
}
