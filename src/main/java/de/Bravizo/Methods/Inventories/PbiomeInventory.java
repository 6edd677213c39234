/*
 * Builds and redraws a three-row chest menu where a player picks biomes and a brush size. open
 * creates the menu, shows it and passes it to update, which can also be called again on an
 * inventory that is already open. update first paints a default layout and then overlays
 * per-player state from four static maps imported from PbiomeListener, each keyed by the player's
 * name: biomeSize for the brush slot, biomeList for selected biomes, biomeBrush for how many
 * biomes share the brush, and biomePercentage for per-biome percentages. The class keeps no
 * fields, so each call rebuilds the items from those maps.
 */
package de.Bravizo.Methods.Inventories;

import static de.Bravizo.Commands.Listener.PbiomeListener.biomeBrush;
import static de.Bravizo.Commands.Listener.PbiomeListener.biomeList;
import static de.Bravizo.Commands.Listener.PbiomeListener.biomePercentage;
import static de.Bravizo.Commands.Listener.PbiomeListener.biomeSize;

import de.Bravizo.Methods.Itemstacks;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PbiomeInventory {
	
	/**
	 * Each call creates a new Inventory, so the player's choices live only in the listener maps
	 * and not in the menu object.
	 */
	public static void open(Player p) {
		
		// Of the 27 slots, slots 0 to 8 hold eight biomes, slot 22 holds Plains and slot 25 holds
		// the brush item; the rest stay empty.
		Inventory inv = Bukkit.createInventory(p, 27, "§3BravizoBiomes");
		p.openInventory(inv);
		// update runs after openInventory on the same Inventory object, so the items fill the view
		// the player already has open.
		update(p, inv);
		
	}
	
	/**
	 * The first pass writes all ten items in their default form, so anything left from an earlier
	 * call, such as a removed biome or an old brush size, is overwritten. The second pass then
	 * replaces only the items that the player's map entries change.
	 */
	public static void update(Player p, Inventory inv) {
		
		//Brush
		inv.setItem(25, Itemstacks.create(Material.EYE_OF_ENDER, 3, 0, null, 0, "§2Brush Size", "§7righ/leftclick"));
		
		//Biomes
		inv.setItem(22, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 59, 120, 93, 1, 0, "§aPlains", "§8RGB#§793 120 59#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		// Each biome item gets three colour ints and a '#'-joined lore string whose RGB line lists
		// the same three numbers in reverse order; for example, Jungle's 48, 142, 64 reads "64 142
		// 48".
		inv.setItem(0, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 48, 142, 64, 1, 0, "§aJungle", "§8RGB#§764 142 48#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(1, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 55, 111, 72, 1, 0, "§aForest", "§8RGB#§772 111 55#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(2, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 72, 115, 88, 1, 0, "§aSea", "§8RGB#§788 115 72#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(3, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 85, 118, 87, 1, 0, "§aRedwood_Taiga", "§8RGB#§787 118 85#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(4, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 81, 99, 71, 1, 0, "§aExtreme_Hills", "§8RGB#§771 99 81#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(5, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 78, 93, 66, 1, 0, "§aFrozen_Ocean", "§8RGB#§766 93 78#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(6, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 27, 64, 43, 1, 0, "§aWoods", "§8RGB#§743 64 27#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(7, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 47, 78, 87, 1, 0, "§aMesa", "§8RGB#§787 78 47#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		inv.setItem(8, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 55, 118, 123, 1, 0, "§aDesert", "§8RGB#§7123 118 55#" +
				"§eleftclick to select single biome#" +
				"§6rightclick to add biome#" +
				"§cMiddleclick to change percantage"));
		
		// Without an entry the brush item keeps the 3 from the first pass; with one, the stored
		// size takes the place of that 3.
		if(biomeSize.containsKey(p.getName())) {
			
			inv.setItem(25, Itemstacks.create(Material.EYE_OF_ENDER, biomeSize.get(p.getName()), 0, null, 0, "§2Brush Size", "§7righ/leftclick"));
		}
	
	// The selection overlay runs only for players with a biomeList entry; everyone else sees just
	// the defaults.
	if (biomeList.containsKey(p.getName())) {
		// These defaults of 1 matter when biomeBrush has no entry for the player, because
		// averageDurability and averageSave then stay 1 for every selected biome.
		int biomeAmount = 1;
		int averageDurability = 1;
		int averageSave = 1;
		int biomePerc;

		if (biomeBrush.containsKey(p.getName())) {
			
			// An empty brush list leaves biomeAmount at 1, so the division below never divides by
			// zero.
			if(biomeBrush.get(p.getName()).size() >= 1)
				biomeAmount = biomeBrush.get(p.getName()).size();
			
			// 80/biomeAmount is integer division, so Math.round receives an already truncated int.
			// One biome gives 80-80=0, two give 80-40=40, three give 80-26=54 and four give
			// 80-20=60, so the value rises toward 80 as biomes are added.
			averageDurability = 80 - Math.round(80/biomeAmount);
			
			// Only the single-biome case reaches 0 here, and it is lifted to 1, the same floor
			// used for the percentage-adjusted values below.
			if(averageDurability == 0)
				averageDurability = 1;
			
			// averageSave starts each biome at the shared value; each biome block may lower it and
			// then restores it.
			averageSave = averageDurability;
		}
		
		// A selected biome has its item rebuilt with the "remove biome" lore and the computed
		// value, while an unselected biome keeps its default "add biome" item.
		if (biomeList.get(p.getName()).contains("Jungle")) {
			
			// A stored percentage subtracts twice its value, with a floor of 1. With three biomes
			// (54) and 20 percent the Jungle item gets 54-40=14, and with 30 percent 54-60=-6
			// becomes 1. Without a percentage entry the item gets the shared value unchanged.
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Jungle")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Jungle");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(0, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 48, 142, 64, 1, averageSave, "§aJungle", "§8RGB#§764 142 48#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			// The reset is needed because averageSave is shared by all nine blocks. Without it, a
			// biome with no percentage entry would inherit the lowered value of the biome checked
			// before it.
			averageSave = averageDurability;
		}
		
		// Forest follows the same steps as Jungle, writing to slot 1. The blocks do not depend on
		// each other except through the shared averageSave reset.
		if (biomeList.get(p.getName()).contains("Forest")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Forest")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Forest");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(1, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 55, 111, 72, 1, averageSave, "§aForest", "§8RGB#§772 111 55#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		// Sea reuses the same formula for slot 2; its default item from the first pass stays in
		// place unless Sea is in the player's list.
		if (biomeList.get(p.getName()).contains("Sea")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Sea")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Sea");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(2, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 72, 115, 88, 1, averageSave, "§aSea", "§8RGB#§788 115 72#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		if (biomeList.get(p.getName()).contains("Redwood_Taiga")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Redwood_Taiga")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Redwood_Taiga");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(3, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 85, 118, 87, 1, averageSave, "§aRedwood_Taiga", "§8RGB#§787 118 85#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		if (biomeList.get(p.getName()).contains("Extreme_Hills")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Extreme_Hills")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Extreme_Hills");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(4, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 81, 99, 71, 1, averageSave, "§aExtreme_Hills", "§8RGB#§771 99 81#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		// Frozen_Ocean in slot 5 is rebuilt only when the list holds exactly this name, since
		// contains compares the whole string.
		if (biomeList.get(p.getName()).contains("Frozen_Ocean")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Frozen_Ocean")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Frozen_Ocean");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(5, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 78, 93, 66, 1, averageSave, "§aFrozen_Ocean", "§8RGB#§766 93 78#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		if (biomeList.get(p.getName()).contains("Woods")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Woods")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Woods");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(6, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 27, 64, 43, 1, averageSave, "§aWoods", "§8RGB#§743 64 27#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		if (biomeList.get(p.getName()).contains("Mesa")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Mesa")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Mesa");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(7, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 47, 78, 87, 1, averageSave, "§aMesa", "§8RGB#§787 78 47#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		// Desert fills slot 8, the last slot of the top row.
		if (biomeList.get(p.getName()).contains("Desert")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Desert")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Desert");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(8, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 55, 118, 123, 1, averageSave, "§aDesert", "§8RGB#§7123 118 55#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			averageSave = averageDurability;
		}
		
		// Plains is checked last, but its item goes in slot 22 in the bottom row, apart from the
		// other eight.
		if (biomeList.get(p.getName()).contains("Plains")) {
			
			if(biomePercentage.containsKey(p.getName()) && biomePercentage.get(p.getName()).containsKey("Plains")) {
				
				biomePerc = biomePercentage.get(p.getName()).get("Plains");
				averageSave = averageDurability - (biomePerc*2);
				
				if(averageSave < 1)
					averageSave = 1;
			}
			
			inv.setItem(22, Itemstacks.createArmor(Material.LEATHER_CHESTPLATE, 59, 120, 93, 1, averageSave, "§aPlains", "§8RGB#§793 120 59#" +
					"§eleftclick to select single biome#" +
					"§6rightclick to remove biome#" +
					"§cMiddleclick to change percantage"));
			
			// Nothing reads averageSave after this final reset, but it keeps the Plains block in
			// the same form as the others.
			averageSave = averageDurability;
		}
	}
	}
}
