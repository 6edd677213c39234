/*
 * Sets up a tree world on first use by downloading and unzipping a map archive and recording it in
 * the world cache, reads stored tree locations, and builds a two-page chest menu of tree and
 * package names. The menu treats trees as entries 0 to treeCount-1 with packages following them;
 * page one fills slots 0–44 and adds a next-page hopper in slot 53 when there are more than 44
 * entries, and openTrees2 shows entries from index 45 onward starting at slot 0.
 */
package de.Bravizo.System;

import de.Bravizo.Files.Files;
import de.Bravizo.Manager.Trees.TreeManager;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.UpdateFetcher;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TreeSystem {
	public static void load(){
		// Runs only while the cached world list, tree world included, lacks BravizoTrees and the
		// config enables UseTreeSystem.
		if(!Files.getWorldSystem().getWorlds(true).contains("BravizoTrees") && Files.getConfig().isEnabled("UseTreeSystem")){
			try {
				UpdateFetcher.downloadMap("http://www.maps.example/downloads/map.zip");
			} catch (IOException e1) {
				e1.printStackTrace();
				// Stops here when the download fails, so no unzip is tried on an archive that was
				// never written.
				return;
			}
			try {
				UpdateFetcher.unzipMap("BravizoTrees/", "plugins/BravizoTools/map.zip");
				// Recording the world's item in the cache makes getWorlds list BravizoTrees, so
				// later load calls skip the download.
				Files.getWorldSystem().setItem("BravizoTrees", Itemstacks.create(Material.SAPLING, 1, 0, null, 0, "§2BravizoTrees", "§7click me"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static ArrayList<Location> getTreeLocs(){
		ArrayList<Location> list = new ArrayList<Location>();
		
		if(Files.getLocationz().LocCfg.contains("loc.tree")){
			// Each direct child key under loc.tree yields one location, read back through getLoc
			// with the path "tree." plus that key.
			for(String trees : Files.getLocationz().LocCfg.getConfigurationSection("loc.tree.").getKeys(false)){
				list.add(Files.getLocationz().getLoc(false, "tree."+trees));
			}
		}else{
			return list;
		}
		return list;
	}
	
	public static void openTrees(Player p){
		Inventory inv;
		// Example: 30 trees and 20 packages give size 50, which is above 44, so page one gets the
		// "1/2" title and the hopper; entries 0–44 go on page one, and openTrees2 shows entries
		// 45–49 in slots 0–4, all of them packages (entry 45 is package 15).
		int size = TreeManager.getTreeNames().size()+TreeManager.getPackageNames().size();
		if(size <= 44){
			inv = Bukkit.createInventory(p, 54, "§3TreeSystem");
		}else{
			inv = Bukkit.createInventory(p, 54, "§3TreeSystem 1/2");
			inv.setItem(53, Itemstacks.create(Material.HOPPER, 1, 0, null, 0, "§enext page", "§7click me"));
		}
		for(int i = 0; i < size; i++){
			int slot = i;
			// Entries past slot 44 are left for openTrees2, keeping the bottom row free for the
			// hopper.
			if(slot <= 44){
				// trees come first, packages follow after them
				if(i >= TreeManager.getTreeNames().size()){
					int packageIndex = i-TreeManager.getTreeNames().size();
					inv.setItem(slot, Itemstacks.create(Material.CHEST, 1, 0, null, 0, "§2"+TreeManager.getPackageNames().get(packageIndex), "§7click to select"));
				}else{
					inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 0, null, 0, "§2"+TreeManager.getTreeNames().get(i), "§7click to select"));
				}
			}
		}
		p.openInventory(inv);
	}
	
	public static void openTrees2(Player p){
		Inventory inv = Bukkit.createInventory(p, 54, "§3TreeSystem 2/2");
		int size = TreeManager.getTreeNames().size()+TreeManager.getPackageNames().size();
		// Starts at entry 45, the first one page one leaves out, and shifts each entry down by 45
		// slots.
		for(int i = 45; i < size; i++){
			int slot = i - 45;
			if(i >= TreeManager.getTreeNames().size()){
				int packageIndex = i-TreeManager.getTreeNames().size();
				inv.setItem(slot, Itemstacks.create(Material.CHEST, 1, 0, null, 0, "§2"+TreeManager.getPackageNames().get(packageIndex), "§7click to select"));
			}else{
				inv.setItem(slot, Itemstacks.create(Material.SAPLING, 1, 0, null, 0, "§2"+TreeManager.getTreeNames().get(i), "§7click to select"));
			}
		}
		p.openInventory(inv);
	}
}
