// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Name, lore, enchantments and flags of an item stack. ItemStack.getItemMeta() gives a copy. */
public interface ItemMeta extends Cloneable {

	boolean hasDisplayName();

	/** The display name, or null when none was set. */
	String getDisplayName();

	void setDisplayName(String name);

	boolean hasLocalizedName();

	String getLocalizedName();

	boolean hasLore();

	/** A copy of the lore, or null when there is none. */
	List<String> getLore();

	void setLore(List<String> lore);

	boolean hasEnchants();

	Map<Enchantment, Integer> getEnchants();

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	Set<ItemFlag> getItemFlags();

	boolean isUnbreakable();

	ItemMeta clone();
}
