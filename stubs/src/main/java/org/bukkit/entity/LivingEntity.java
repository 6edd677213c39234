// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An entity with eyes, health and potion effects. */
public interface LivingEntity extends Entity {

	double getEyeHeight();

	Location getEyeLocation();

	/** Blocks along the line of sight, from the eye, up to maxDistance; transparent null means air only. */
	List<Block> getLineOfSight(Set<Material> transparent, int maxDistance);

	/** The first non-transparent block in the line of sight (transparent null means air only). */
	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	boolean addPotionEffect(PotionEffect effect);

	boolean addPotionEffect(PotionEffect effect, boolean force);

	boolean hasPotionEffect(PotionEffectType type);

	PotionEffect getPotionEffect(PotionEffectType type);

	void removePotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();
}
