/*
 * Builds a six-row chest menu for choosing plants, one per player. A column of six plant
 * selections sits between red back and green next buttons, and two slots show direction and random
 * toggles. open lays out the fixed buttons and then hands the inventory to update. update fills
 * the plant column from the static plants map and the two toggle slots from the sets held in
 * Plants. Because the maps are static and keyed by player name, a player's selections last across
 * openings while the class stays loaded.
 */
package de.Bravizo.Methods.Inventories;

import de.Bravizo.Commands.Plants;
import de.Bravizo.Methods.Itemstacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlantsInventory 
{
	/**
	 * Maps each player's name to a list of plant codes, one per menu row. Code 0 is an empty row
	 * and 1 to 26 select the plants drawn in update; the first call to update for a player stores
	 * six zeros here.
	 */
	public static HashMap<String, ArrayList<Integer>> plants = new HashMap<>();
	public static HashMap<String, ArrayList<ItemStack>> brushMask = new HashMap<>();
	
	/**
	 * Creates a 54-slot inventory (5*9+9, six rows of nine) owned by the player, places the fixed
	 * buttons, fills the player-dependent slots and only then shows it to the player.
	 */
	@SuppressWarnings("deprecation")
	public static void open(Player p)
	{
		//set inventory
		Inventory inv = Bukkit.createInventory(p, 5*9+9, "§3BravizoTools Plants");
		
		//back and next buttons
		inv.setItem(5, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cback", ""));
		// Back buttons run down column 5 of every row, each slot being the one above plus 9: 5,
		// 14, 23, 32, 41, 50.
		inv.setItem(14, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cback", ""));
		inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cback", ""));
		inv.setItem(32, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cback", ""));
		inv.setItem(41, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cback", ""));
		inv.setItem(50, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cback", ""));
		
		// Next buttons sit in column 6, one slot right of each back button, and differ only in the
		// third argument (5 instead of 14) and the label.
		inv.setItem(6, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§anext", ""));
		inv.setItem(15, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§anext", ""));
		inv.setItem(24, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§anext", ""));
		inv.setItem(33, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§anext", ""));
		inv.setItem(42, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§anext", ""));
		inv.setItem(51, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§anext", ""));
		
		// update writes column 4 and slots 36 and 45, which the buttons above never use, so
		// neither step overwrites the other.
		update(p, inv);
		p.openInventory(inv);
	}
	/**
	 * Redraws the player-dependent slots of the given inventory: column 4 from the plant list,
	 * slot 45 from Plants.dir (Down when it holds the name, Up otherwise) and slot 36 from
	 * Plants.random (On when present, Off otherwise). It only calls setItem, so running it again
	 * on a built inventory overwrites those slots in place.
	 */
	public static void update(Player p, Inventory inv)
	{
		if(plants.containsKey(p.getName()))
		{
			// Plant rows start at slot 4 and move down one row (9 slots) per list entry.
			int slot = 4;
				
			for(int i = 0; i < plants.get(p.getName()).size(); i++)
			{
				// Each code selects a fixed item and label, and code 0 shows the empty marker. A
				// value outside 0 to 26 matches no branch and leaves the slot as it was.
				if(plants.get(p.getName()).get(i) == 0)inv.setItem(slot, Itemstacks.create(Material.STRUCTURE_VOID, 1, 0, null, 0, "§8-", ""));
				else if(plants.get(p.getName()).get(i) == 1)inv.setItem(slot, Itemstacks.create(Material.VINE, 1, 0, null, 0, "§7Basic Grass", ""));
				else if(plants.get(p.getName()).get(i) == 2)inv.setItem(slot, Itemstacks.create(Material.DOUBLE_PLANT, 1, 3, null, 0, "§7Basic Fern", ""));
				else if(plants.get(p.getName()).get(i) == 3)inv.setItem(slot, Itemstacks.create(Material.DOUBLE_PLANT, 1, 1, null, 0, "§7Basic Lilac", ""));
				else if(plants.get(p.getName()).get(i) == 4)inv.setItem(slot, Itemstacks.create(Material.DOUBLE_PLANT, 1, 4, null, 0, "§7Basic Rose", ""));
				else if(plants.get(p.getName()).get(i) == 5)inv.setItem(slot, Itemstacks.create(Material.DOUBLE_PLANT, 1, 5, null, 0, "§7Basic Peony", ""));
				else if(plants.get(p.getName()).get(i) == 6)inv.setItem(slot, Itemstacks.create(Material.DOUBLE_PLANT, 1, 2, null, 0, "§7Top Grass", ""));
				else if(plants.get(p.getName()).get(i) == 7)inv.setItem(slot, Itemstacks.create(Material.LONG_GRASS, 1, 1, null, 0, "§7Normal Top", ""));
				else if(plants.get(p.getName()).get(i) == 8)inv.setItem(slot, Itemstacks.create(Material.DOUBLE_PLANT, 1, 0, null, 0, "§7Green Root", ""));
				else if(plants.get(p.getName()).get(i) == 9)inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 0, null, 0, "§7Oak Sapling", ""));
				else if(plants.get(p.getName()).get(i) == 10)inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 1, null, 0, "§7Spruce Sapling", ""));
				else if(plants.get(p.getName()).get(i) == 11)inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 2, null, 0, "§7Birch Sapling", ""));
				else if(plants.get(p.getName()).get(i) == 12)inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 3, null, 0, "§7Jungle Sapling", ""));
				else if(plants.get(p.getName()).get(i) == 13)inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 4, null, 0, "§7Acacia Sapling", ""));
				else if(plants.get(p.getName()).get(i) == 14)inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 5, null, 0, "§7Dark Oak Sapling", ""));
				else if(plants.get(p.getName()).get(i) == 15)inv.setItem(slot, Itemstacks.create(Material.YELLOW_FLOWER, 1, 0, null, 0, "§7Yellow Flower", ""));
				else if(plants.get(p.getName()).get(i) == 16)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 0, null, 0, "§7Red Flower", ""));
				else if(plants.get(p.getName()).get(i) == 17)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 1, null, 0, "§7Blue Flower", ""));
				else if(plants.get(p.getName()).get(i) == 18)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 2, null, 0, "§7Pink Flower", ""));
				else if(plants.get(p.getName()).get(i) == 19)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 3, null, 0, "§7White Flower", ""));
				else if(plants.get(p.getName()).get(i) == 20)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 4, null, 0, "§7Red Tulip", ""));
				else if(plants.get(p.getName()).get(i) == 21)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 5, null, 0, "§7Orange Tulip", ""));
				else if(plants.get(p.getName()).get(i) == 22)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 6, null, 0, "§7White Tulip", ""));
				else if(plants.get(p.getName()).get(i) == 23)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 7, null, 0, "§7Pink Tulip", ""));
				else if(plants.get(p.getName()).get(i) == 24)inv.setItem(slot, Itemstacks.create(Material.RED_ROSE, 1, 8, null, 0, "§7Oxeye Daisy", ""));
				else if(plants.get(p.getName()).get(i) == 25)inv.setItem(slot, Itemstacks.create(Material.BROWN_MUSHROOM, 1, 0, null, 0, "§7Brown Mushroom", ""));
				else if(plants.get(p.getName()).get(i) == 26)inv.setItem(slot, Itemstacks.create(Material.RED_MUSHROOM, 1, 0, null, 0, "§7Red Mushroom", ""));
				
				// The step stops once slot passes 41: 40 moves to 49, and 49 stays. Six entries
				// therefore fill 4, 13, 22, 31, 40 and 49, and the slot never runs past the
				// 54-slot inventory.
				if(slot < 42)slot += 9;
			}
		}
		else
		{
			// On the first call for this player, six zeros are stored, one per row, so later calls
			// take the branch above and read a list of the right length.
			ArrayList<Integer> list = new ArrayList<>();
			for(int i = 0; i < 6; i++)list.add(0);
			plants.put(p.getName(), list);
			
			//empty plant slots
			inv.setItem(4, Itemstacks.create(Material.STRUCTURE_VOID, 1, 0, null, 0, "§8-", ""));
			// With every code at 0, the rows are drawn directly here with the same marker the loop
			// uses for code 0.
			inv.setItem(13, Itemstacks.create(Material.STRUCTURE_VOID, 1, 0, null, 0, "§8-", ""));
			inv.setItem(22, Itemstacks.create(Material.STRUCTURE_VOID, 1, 0, null, 0, "§8-", ""));
			inv.setItem(31, Itemstacks.create(Material.STRUCTURE_VOID, 1, 0, null, 0, "§8-", ""));
			inv.setItem(40, Itemstacks.create(Material.STRUCTURE_VOID, 1, 0, null, 0, "§8-", ""));
			inv.setItem(49, Itemstacks.create(Material.STRUCTURE_VOID, 1, 0, null, 0, "§8-", ""));
		}
		
		//direction setter
		if(Plants.dir.contains(p.getName()))inv.setItem(45, Itemstacks.create(Material.REDSTONE_TORCH_ON, 1, 0, null, 0, "§7Direction§f:", "§c§oDown"));
		else inv.setItem(45, Itemstacks.create(Material.TORCH, 1, 0, null, 0, "§7Direction§f:", "§a§oUp"));
				
		//random setter
		if(Plants.random.contains(p.getName()))inv.setItem(36, Itemstacks.create(Material.BEETROOT_SOUP, 1, 0, null, 0, "§7Random§f:", "§a§oOn"));
		else inv.setItem(36, Itemstacks.create(Material.MUSHROOM_SOUP, 1, 0, null, 0, "§7Random§f:", "§c§oOff"));
	}
}
