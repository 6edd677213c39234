// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package standin.items;

import org.bukkit.Color;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** Meta of leather armour: its colour. */
public class StandInLeatherArmorMeta extends StandInItemMeta implements LeatherArmorMeta {

	/** The colour of undyed leather. */
	public static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(0xA06540);

	private Color color = DEFAULT_LEATHER_COLOR;

	public StandInLeatherArmorMeta(ItemMeta from) {
		super(from);
		if (from instanceof LeatherArmorMeta) {
			this.color = ((LeatherArmorMeta) from).getColor();
		}
	}

	@Override
	public Color getColor() {
		return color;
	}

	@Override
	public void setColor(Color color) {
		this.color = color == null ? DEFAULT_LEATHER_COLOR : color;
	}

	private boolean hasColor() {
		return !DEFAULT_LEATHER_COLOR.equals(color);
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && !hasColor();
	}

	@Override
	public StandInLeatherArmorMeta clone() {
		return (StandInLeatherArmorMeta) super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		// This stub needs the same class here, while CraftBukkit lets a leather meta at the
		// default colour equal a plain meta with equal common parts.
		return super.equals(obj) && color.equals(((StandInLeatherArmorMeta) obj).color);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 61 + color.hashCode();
	}

	@Override
	protected String metaType() {
		return "LEATHER_ARMOR";
	}

	@Override
	protected void appendFields(StringBuilder sb) {
		super.appendFields(sb);
		if (hasColor()) {
			sep(sb).append("color=#").append(String.format("%06X", color.asRGB()));
		}
	}
}
