/*
 * Sets the biome of one world column at an offset from a block, choosing it from the player's
 * entries in the inherited biomeList, biomeBrush and biomePercentage maps, all keyed by player
 * name. A biome name held in biomeList selects that biome directly. Any other value switches to a
 * weighted random pick from the brush biomes plus extra copies added per percentage entry.
 */
package de.Bravizo.Methods.Biomes;

import de.Bravizo.Commands.Listener.PbiomeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Extends PbiomeListener so that normal can read its static biomeList, biomeBrush and
 * biomePercentage maps without qualifying them.
 */
public class ShuffleBiomes extends PbiomeListener {
	
	
	/**
	 * Targets column (b.getX() + x, b.getZ() + z) in the block's world, so a block at x 100, z -20
	 * with offsets 2 and 3 changes column 102, -17. The biomeList value is matched
	 * case-insensitively, and some names map to enum values that differ from them, such as Sea to
	 * OCEAN and Woods to ROOFED_FOREST.
	 */
	public static void normal(Player p, Block b, int x, int z) {
		if(biomeList.get(p.getName()).equalsIgnoreCase("Jungle")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.JUNGLE);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Forest")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.FOREST);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Sea")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.OCEAN);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Redwood_Taiga")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.REDWOOD_TAIGA);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Extreme_Hills")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.EXTREME_HILLS);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Frozen_Ocean")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.FROZEN_OCEAN);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Woods")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.ROOFED_FOREST);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Mesa")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.MESA);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Desert")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.DESERT);
		}
		else if(biomeList.get(p.getName()).equalsIgnoreCase("Plains")) {
			b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.PLAINS);
		}
		else {
			// Any value other than the ten names builds a pool in which each element is one
			// equally likely draw, so a biome's chance is its number of copies over the pool size.
			ArrayList<Biome> biomeAvarage = new ArrayList<Biome>();
			if(biomeBrush.containsKey(p.getName())) {
				// Each brush biome goes in once, and a biome listed twice in the brush counts as
				// two copies.
				for(Biome biomes : biomeBrush.get(p.getName())) {
					biomeAvarage.add(biomes);
				}
			}
			if(biomePercentage.containsKey(p.getName())) {
				HashMap<String, Integer> map = biomePercentage.get(p.getName());
				// A percentage value n adds n - 1 copies because the loop starts at 1, so values
				// of 1 or less add none. With brush [JUNGLE, DESERT] and Jungle at 3, the pool
				// holds JUNGLE three times and DESERT once, so JUNGLE wins three draws in four.
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Jungle")) {
						for(int i = 1; i < map.get("Jungle"); i++) {
							biomeAvarage.add(Biome.JUNGLE);
						}
					}
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Forest")) {
						for(int i = 1; i < map.get("Forest"); i++) {
							biomeAvarage.add(Biome.FOREST);
						}
					}
				}	
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Sea")) {
						for(int i = 1; i < map.get("Sea"); i++) {
							biomeAvarage.add(Biome.OCEAN);
						}
					}
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Redwood_Taiga")) {
						for(int i = 1; i < map.get("Redwood_Taiga"); i++) {
							biomeAvarage.add(Biome.REDWOOD_TAIGA);
						}
					}
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Extreme_Hills")) {
						for(int i = 1; i < map.get("Extreme_Hills"); i++) {
							biomeAvarage.add(Biome.EXTREME_HILLS);
						}
					}
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Frozen_Ocean")) {
						for(int i = 1; i < map.get("Frozen_Ocean"); i++) {
							biomeAvarage.add(Biome.FROZEN_OCEAN);
						}
					}
					
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Woods")) {
						for(int i = 1; i < map.get("Woods"); i++) {
							biomeAvarage.add(Biome.ROOFED_FOREST);
						}
					}
					
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Mesa")) {
						for(int i = 1; i < map.get("Mesa"); i++) {
							biomeAvarage.add(Biome.MESA);
						}
					}
					
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Desert")) {
						for(int i = 1; i < map.get("Desert"); i++) {
							biomeAvarage.add(Biome.DESERT);
						}
					}
					
				}
				for(String biomes : map.keySet()) {
					if(biomes.equalsIgnoreCase("Plains")) {
						for(int i = 1; i < map.get("Plains"); i++) {
							biomeAvarage.add(Biome.PLAINS);
						}
					}
					
				}
			}
			// An empty pool, from no brush and no percentage above 1, falls back to PLAINS, since
			// nextInt needs a positive bound.
			if(!biomeAvarage.isEmpty()) {
				// The index runs from 0 to size - 1, so every pool element can be chosen.
				int random = new Random().nextInt(biomeAvarage.size());
				b.getWorld().setBiome(b.getX() + x, b.getZ() + z, biomeAvarage.get(random));
			}
			else {
				b.getWorld().setBiome(b.getX() + x, b.getZ() + z, Biome.PLAINS);
			}
		}
	}
}
