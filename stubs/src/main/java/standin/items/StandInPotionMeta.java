// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package standin.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;

/** Meta of potions and tipped arrows: base potion, custom effects and colour. */
public class StandInPotionMeta extends StandInItemMeta implements PotionMeta {

	private static final PotionData DEFAULT_DATA = new PotionData(PotionType.UNCRAFTABLE, false, false);

	private PotionData type = DEFAULT_DATA;
	private List<PotionEffect> customEffects;
	private Color color;

	public StandInPotionMeta(ItemMeta from) {
		super(from);
		if (from instanceof PotionMeta) {
			PotionMeta potion = (PotionMeta) from;
			this.type = potion.getBasePotionData();
			this.customEffects = potion.hasCustomEffects() ? new ArrayList<PotionEffect>(potion.getCustomEffects()) : null;
			this.color = potion.hasColor() ? potion.getColor() : null;
		}
	}

	@Override
	public void setBasePotionData(PotionData data) {
		if (data == null) {
			throw new IllegalArgumentException("Data cannot be null");
		}
		this.type = data;
	}

	@Override
	public PotionData getBasePotionData() {
		return type;
	}

	@Override
	public boolean hasCustomEffects() {
		return customEffects != null && !customEffects.isEmpty();
	}

	@Override
	public List<PotionEffect> getCustomEffects() {
		return hasCustomEffects() ? Collections.unmodifiableList(new ArrayList<PotionEffect>(customEffects))
				: Collections.<PotionEffect>emptyList();
	}

	@Override
	public boolean hasColor() {
		return color != null;
	}

	@Override
	public Color getColor() {
		return color;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && DEFAULT_DATA.equals(type) && !hasCustomEffects() && !hasColor();
	}

	@Override
	public StandInPotionMeta clone() {
		StandInPotionMeta clone = (StandInPotionMeta) super.clone();
		clone.customEffects = customEffects == null ? null : new ArrayList<PotionEffect>(customEffects);
		return clone;
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		StandInPotionMeta that = (StandInPotionMeta) obj;
		return type.equals(that.type)
				&& getCustomEffects().equals(that.getCustomEffects())
				&& (hasColor() ? that.hasColor() && color.equals(that.color) : !that.hasColor());
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		hash = 61 * hash + type.hashCode();
		hash = 61 * hash + getCustomEffects().hashCode();
		hash = 61 * hash + (hasColor() ? color.hashCode() : 0);
		return hash;
	}

	@Override
	protected String metaType() {
		return "POTION";
	}

	@Override
	protected void appendFields(StringBuilder sb) {
		super.appendFields(sb);
		if (!DEFAULT_DATA.equals(type)) {
			// CraftBukkit writes the game's potion id here, such as minecraft:long_swiftness for
			// an extended SPEED potion, where this stub writes speed_long.
			sep(sb).append("potion-type=").append(type.getType().name().toLowerCase());
			if (type.isExtended()) {
				sb.append("_long");
			}
			if (type.isUpgraded()) {
				sb.append("_strong");
			}
		}
		if (hasCustomEffects()) {
			sep(sb).append("custom-effects=").append(customEffects);
		}
		if (hasColor()) {
			sep(sb).append("custom-color=#").append(String.format("%06X", color.asRGB()));
		}
	}
}
