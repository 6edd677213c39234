// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/** Meta of leather armour: its colour. */
public interface LeatherArmorMeta extends ItemMeta {

	/** The colour; the default leather colour when none was set. */
	Color getColor();

	/** Sets the colour; null sets the default leather colour. */
	void setColor(Color color);

	@Override
	LeatherArmorMeta clone();
}
