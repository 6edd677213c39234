// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;

/** Meta of potions and tipped arrows: base potion and custom effects. */
public interface PotionMeta extends ItemMeta {

	void setBasePotionData(PotionData data);

	PotionData getBasePotionData();

	boolean hasCustomEffects();

	List<PotionEffect> getCustomEffects();

	boolean hasColor();

	Color getColor();

	@Override
	PotionMeta clone();
}
