// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package standin.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/** The meta of items without a special meta: name, localized name, lore, enchantments, flags. */
public class StandInItemMeta implements ItemMeta {

	private String displayName;
	private String localizedName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchantments;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	/** Copies the common parts of another meta (used when a stack changes its type). */
	public StandInItemMeta(ItemMeta from) {
		if (from == null) {
			return;
		}
		if (from instanceof StandInItemMeta) {
			StandInItemMeta other = (StandInItemMeta) from;
			this.displayName = other.displayName;
			this.localizedName = other.localizedName;
		} else {
			this.displayName = from.getDisplayName();
			this.localizedName = from.getLocalizedName();
		}
		this.lore = from.hasLore() ? new ArrayList<String>(from.getLore()) : null;
		this.enchantments = from.hasEnchants() ? new LinkedHashMap<Enchantment, Integer>(from.getEnchants()) : null;
		this.flags = EnumSet.noneOf(ItemFlag.class);
		this.flags.addAll(from.getItemFlags());
		this.unbreakable = from.isUnbreakable();
	}

	@Override
	public boolean hasDisplayName() {
		return displayName != null && !displayName.isEmpty();
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public boolean hasLocalizedName() {
		return localizedName != null && !localizedName.isEmpty();
	}

	@Override
	public String getLocalizedName() {
		return localizedName;
	}

	@Override
	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		// Null entries stay null in this stub, whereas CraftBukkit stores each null entry of the
		// list as an empty string.
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public boolean hasEnchants() {
		return enchantments != null && !enchantments.isEmpty();
	}

	@Override
	public Map<Enchantment, Integer> getEnchants() {
		return hasEnchants() ? Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchantments))
				: Collections.<Enchantment, Integer>emptyMap();
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		if (enchantments == null) {
			enchantments = new LinkedHashMap<Enchantment, Integer>(4);
		}
		// This stub does not check ench for null: with the restriction ignored a null key is
		// stored, where Bukkit throws IllegalArgumentException.
		if (ignoreLevelRestriction || level >= ench.getStartLevel() && level <= ench.getMaxLevel()) {
			Integer old = enchantments.put(ench, level);
			return old == null || old != level;
		}
		return false;
	}

	@Override
	public Set<ItemFlag> getItemFlags() {
		return Collections.unmodifiableSet(EnumSet.copyOf(flags.isEmpty() ? EnumSet.noneOf(ItemFlag.class) : flags));
	}

	@Override
	public boolean isUnbreakable() {
		return unbreakable;
	}

	/** True if nothing is set that a stack would keep. */
	public boolean isEmpty() {
		return !(hasDisplayName() || hasLocalizedName() || hasEnchants() || hasLore() || !flags.isEmpty() || unbreakable);
	}

	@Override
	public StandInItemMeta clone() {
		try {
			StandInItemMeta clone = (StandInItemMeta) super.clone();
			clone.lore = lore == null ? null : new ArrayList<String>(lore);
			clone.enchantments = enchantments == null ? null : new LinkedHashMap<Enchantment, Integer>(enchantments);
			clone.flags = EnumSet.noneOf(ItemFlag.class);
			clone.flags.addAll(flags);
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Metas of different classes are never equal in this stub; CraftBukkit compares across
		// meta kinds and finds them equal when the common parts match and the extra fields of each
		// are unset.
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		StandInItemMeta that = (StandInItemMeta) obj;
		return (hasDisplayName() ? that.hasDisplayName() && displayName.equals(that.displayName) : !that.hasDisplayName())
				&& (hasLocalizedName() ? that.hasLocalizedName() && localizedName.equals(that.localizedName) : !that.hasLocalizedName())
				&& (hasLore() ? that.hasLore() && lore.equals(that.lore) : !that.hasLore())
				&& getEnchants().equals(that.getEnchants())
				&& flags.equals(that.flags)
				&& unbreakable == that.unbreakable;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		hash = 61 * hash + (hasDisplayName() ? displayName.hashCode() : 0);
		hash = 61 * hash + (hasLocalizedName() ? localizedName.hashCode() : 0);
		hash = 61 * hash + (hasLore() ? lore.hashCode() : 0);
		hash = 61 * hash + getEnchants().hashCode();
		hash = 61 * hash + flags.hashCode();
		hash = 61 * hash + (unbreakable ? 1231 : 1237);
		return hash;
	}

	/** The meta's content, for log lines. */
	@Override
	public String toString() {
		// CraftBukkit prints the type followed by the serialized map, which starts with a
		// meta-type entry that this stub leaves out.
		StringBuilder sb = new StringBuilder(metaType()).append(":{");
		appendFields(sb);
		return sb.append('}').toString();
	}

	protected String metaType() {
		return "UNSPECIFIC_META";
	}

	protected void appendFields(StringBuilder sb) {
		String sep = "";
		if (displayName != null) {
			sb.append("display-name=").append(displayName);
			sep = ", ";
		}
		if (hasLocalizedName()) {
			sb.append(sep).append("loc-name=").append(localizedName);
			sep = ", ";
		}
		if (lore != null) {
			sb.append(sep).append("lore=").append(lore);
			sep = ", ";
		}
		if (hasEnchants()) {
			sb.append(sep).append("enchants=").append(enchantments);
			sep = ", ";
		}
		if (!flags.isEmpty()) {
			sb.append(sep).append("ItemFlags=").append(flags);
			sep = ", ";
		}
		if (unbreakable) {
			sb.append(sep).append("Unbreakable=true");
		}
	}

	/** Appends ", " when sb already holds a field. */
	protected static StringBuilder sep(StringBuilder sb) {
		if (sb.charAt(sb.length() - 1) != '{') {
			sb.append(", ");
		}
		return sb;
	}
}
