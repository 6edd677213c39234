/*
 * Keeps per-world settings in cache.yml under "worlds.<name>": a menu item stored as an "id:data"
 * string and a gravity flag, with every writing method saving the file afterwards. reloadWorlds
 * seeds a default item for every world the Multiverse manager and Bukkit report, and getWorlds
 * reads the keys back while skipping worlds marked "-", the marker deleteWorld writes after
 * unloading a world and removing its files. createWorld registers a new world through Multiverse
 * with fixed settings. openBravizoPage1 and openBravizoPage2 turn getWorlds(false) into a paged
 * chest menu filtered by the player's allowed-world string or the join-all permission.
 */
package de.Bravizo.System;

import com.onarandombox.MultiverseCore.api.MultiverseWorld;

import de.Bravizo.Api.Multiverse;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.Itemstacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class WorldSystem {
	public File CacheFile = new File("plugins/BravizoTools", "cache.yml");
	/**
	 * Loaded once when the object is created; all later reads and writes go through this in-memory
	 * copy until save writes it back.
	 */
	public YamlConfiguration CacheCfg = YamlConfiguration.loadConfiguration(CacheFile);
	
	public void save(){
		try {
			CacheCfg.save(CacheFile);
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * Only worlds with no item entry get the default, so custom items and "-" deletion markers
	 * survive a reload. Multiverse's loaded and unloaded worlds are covered only when the plugin
	 * is present; Bukkit's loaded worlds are always covered.
	 */
	public void reloadWorlds(){
		if(Multiverse.get() != null){
			for(MultiverseWorld worlds : Multiverse.get().getMVWorldManager().getMVWorlds()){
				if(!CacheCfg.contains("worlds."+worlds.getName()+".item")){
					CacheCfg.set("worlds."+worlds.getName()+".item", "251:9");
				}
			}
			for(String worlds : Multiverse.get().getMVWorldManager().getUnloadedWorlds()){
				if(!CacheCfg.contains("worlds."+worlds+".item")){
					CacheCfg.set("worlds."+worlds+".item", "251:9");
				}
			}
		}
		for(World worlds : Bukkit.getServer().getWorlds()){
			if(!CacheCfg.contains("worlds."+worlds.getName()+".item")){
				CacheCfg.set("worlds."+worlds.getName()+".item", "251:9");
			}
		}
		// Guarantees an entry for the main world even if no source above reported it.
		if(CacheCfg.getString("worlds.world.item") == null){
			CacheCfg.set("worlds.world.item", "251:9");
		}
		save();
	}
	
	// the item is stored as "id:data"
	public ItemStack getItem(String worldName){
		// Example: "35:14" splits into id 35 and data 14. Any entry without a colon, including the
		// "-" marker, and a missing entry both fall back to id 251 with data 9. Non-numeric parts
		// make parseInt throw.
		if(CacheCfg.contains("worlds."+worldName+".item")){
			if(CacheCfg.getString("worlds."+worldName+".item").contains(":")){
				String[] split = CacheCfg.getString("worlds."+worldName+".item").split(":");
				Material mat = Material.getMaterial(Integer.parseInt(split[0]));
				return Itemstacks.create(mat, 1, Integer.parseInt(split[1]), null, 0, "§6"+worldName, "§7betreten");
			}else{
				Material mat = Material.getMaterial(251);
				return Itemstacks.create(mat, 1, 9, null, 0, "§6"+worldName, "§7betreten");
			}
		}else{
			Material mat = Material.getMaterial(251);
			return Itemstacks.create(mat, 1, 9, null, 0, "§6"+worldName, "§7betreten");
		}
	}
	
	public void setItem(String worldName, ItemStack stack){
		// Writes the numeric id and durability in the "id:data" form that getItem parses.
		CacheCfg.set("worlds."+worldName+".item", stack.getType().getId()+":"+stack.getDurability());
		save();
	}
	
	public boolean isGravityOn(String worldName){
		// A missing value counts as on; a stored value counts as on only when it equals "true",
		// ignoring case.
		if(CacheCfg.getString("worlds."+worldName+".gravity") == null){
			return true;
		}else{
			if(CacheCfg.getString("worlds."+worldName+".gravity").equalsIgnoreCase("true")){
				return true;
			}else{
				return false;
			}
		}
	}
	
	public void toggleGravity(Player p, String worldName){
		// A missing value is treated as on, matching isGravityOn, so the first toggle always
		// switches gravity off.
		if(CacheCfg.getString("worlds."+worldName+".gravity") != null){
			if(CacheCfg.getString("worlds."+worldName+".gravity").equalsIgnoreCase("true")){
				CacheCfg.set("worlds."+worldName+".gravity", "false");
				p.sendMessage(Messages.get(p, "gravityWorld")+"Off");
			}else{
				CacheCfg.set("worlds."+worldName+".gravity", "true");
				p.sendMessage(Messages.get(p, "gravityWorld")+"On");
			}
		}else{
			CacheCfg.set("worlds."+worldName+".gravity", "false");
			p.sendMessage(Messages.get(p, "gravityWorld")+"Off");
		}
		save();
	}
	
	public ArrayList<String> getWorlds(boolean addTree){
		ArrayList<String> list = new ArrayList<String>();
		// With no worlds section yet, the list holds only "world". With addTree false,
		// BravizoTrees and LinkedWorld are left out because page one shows them in fixed slots 45
		// and 46 instead.
		if(CacheCfg.contains("worlds.")){
			for(String worlds : CacheCfg.getConfigurationSection("worlds.").getKeys(false)){
				// "-" marks a deleted world
				if(!CacheCfg.getString("worlds."+worlds+".item").equalsIgnoreCase("-")){
					if(!addTree){
						if(!worlds.equalsIgnoreCase("BravizoTrees") && !worlds.equalsIgnoreCase("LinkedWorld")){
							list.add(worlds);
						}
					}else{
						list.add(worlds);
					}
				}
			}
			return list;
		}else{
			list.add("world");
			return list;
		}
	}
	
	public void createWorld(final String player, final String worldName){
			Multiverse.get().getMVWorldManager().addWorld(worldName, World.Environment.NORMAL, "000", WorldType.CUSTOMIZED, false, "BravizoTools:.");
			Multiverse.get().getMVWorldManager().getMVWorld(worldName).setAllowAnimalSpawn(false);
			Multiverse.get().getMVWorldManager().getMVWorld(worldName).setAllowMonsterSpawn(false);
			Multiverse.get().getMVWorldManager().getMVWorld(worldName).setDifficulty("peaceful");
			Multiverse.get().getMVWorldManager().getMVWorld(worldName).setEnableWeather(false);
			// The Multiverse spawn is set at y 60, and the Bukkit spawn is then set separately at
			// y 80 below.
			Multiverse.get().getMVWorldManager().getMVWorld(worldName).setSpawnLocation(new Location(Bukkit.getWorld(worldName), 0, 60, 0));
			Multiverse.get().getMVWorldManager().getMVWorld(worldName).setGameMode("creative");
			Multiverse.get().getMVWorldManager().getMVWorld(worldName).setAutoLoad(false);
			// Registering the default item makes the new world show up in getWorlds and the menus.
			CacheCfg.set("worlds."+worldName+".item", "251:9");
			Bukkit.getWorld(worldName).setSpawnLocation(0, 80, 0);
			// Puts a stone block directly under the spawn point so arriving players stand on
			// something.
			Bukkit.getWorld(worldName).getSpawnLocation().subtract(0, 1, 0).getBlock().setType(Material.STONE);
			// The player is looked up by name, and teleported only if online at this point.
			if(Bukkit.getPlayer(player) != null){
				Bukkit.createWorld(new WorldCreator(worldName));
				Bukkit.getPlayer(player).teleport(Bukkit.getWorld(worldName).getSpawnLocation());
			}
			save();
	}
	
	public void unloadWorld(World world){
		// Looks the world up again by name, so only a currently loaded world is unloaded; the true
		// flag saves its chunks first.
		world = Bukkit.getWorld(world.getName());
		if(world != null){
			Bukkit.getServer().unloadWorld(world, true);
		}
	}
	
	public boolean delWorld(File path){
		// Deletes depth-first because File.delete removes only empty directories; the result says
		// whether the top path itself was removed.
		if (path.exists()) {
			File files[] = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					delWorld(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		return(path.delete());
	}
	
	public void deleteWorld(String worldName){
		if(worldName.equalsIgnoreCase("BravizoTrees")){
			Files.getConfig().switchSystem("UseTreeSystem");
			Files.getConfig().save();
		}
		// Continues only if the world is already loaded or Multiverse manages to load it.
		if(!Multiverse.get().getMVWorldManager().getUnloadedWorlds().contains(worldName) || Multiverse.get().getMVWorldManager().loadWorld(worldName)){
			// The main "world" is never deleted; players in the target world are first moved
			// there, to 0, 80, 0.
			if(Bukkit.getWorld(worldName) != null && !worldName.equalsIgnoreCase("world")){
				for(Player all : Bukkit.getWorld(worldName).getPlayers()){
					all.teleport(new Location(Bukkit.getWorld("world"), 0, 80, 0));
				}
				World delete = Bukkit.getWorld(worldName);
				unloadWorld(delete);
				File deleteFolder = delete.getWorldFolder();
				delWorld(deleteFolder);
				Multiverse.get().getMVWorldManager().deleteWorld(worldName);
				Multiverse.get().getMVWorldManager().removeWorldFromConfig(worldName);
				// Writing "-" instead of removing the key stops reloadWorlds from restoring the
				// default and makes getWorlds skip the world.
				CacheCfg.set("worlds."+worldName+".item", "-");
				save();
			}
		}
	}
	
	public void openBravizoPage1(Player p){
		Inventory inv;
		if(getWorlds(false).size() <= 44){
			inv = Bukkit.createInventory(p, 54, "§3WorldSystem");
		}else{
			inv = Bukkit.createInventory(p, 54, "§3WorldSystem 1/2");
			inv.setItem(53, Itemstacks.create(Material.HOPPER, 1, 0, null, 0, "§enext page", "§7click me"));
		}
		for(int i = 0; i < getWorlds(false).size(); i++) {
			// Slot equals the world's index, so a world the player may not join leaves an empty
			// slot rather than closing up the list.
			int slotID = i;
			if(!CacheCfg.getString("worlds."+getWorlds(false).get(i)+".item").equalsIgnoreCase("-")){
				// An empty allowed-world string shows worlds only to players with join-all;
				// otherwise a world shows if its name appears anywhere in the string.
				if(!Files.getUsers(p.getName()).getWorlds(p.getName()).equalsIgnoreCase("")){
					if(Files.getUsers(p.getName()).getWorlds(p.getName()).contains(getWorlds(false).get(i)) || p.hasPermission(Variables.permission+"world.joinall")){
						if(slotID <= 44){
							inv.setItem(slotID, getItem(getWorlds(false).get(i)));
						}
					}
				}else{
					if(p.hasPermission(Variables.permission+"world.joinall")){
						if(slotID <= 44){
							inv.setItem(slotID, getItem(getWorlds(false).get(i)));
						}
					}
				}
			}
		}
		if(Files.getConfig().isEnabled("UseTreeSystem")){
			inv.setItem(45, Itemstacks.create(Material.SAPLING, 1, 0, null, 0, "§2BravizoTrees", "§7click me"));
		}
		if(Files.getWorldSystem().getWorlds(true).contains("LinkedWorld")){
			inv.setItem(46, Itemstacks.create(Material.NAME_TAG, 1, 0, null, 0, "§aLinkedWorld", "§7click me"));
		}
		p.openInventory(inv);
	}
	
	public void openBravizoPage2(Player p){
		Inventory inv = Bukkit.createInventory(p, 54, "§3WorldSystem 2/2");
		// Continues from index 45, where page one stopped, shifting each world down by 45 slots.
		for(int i = 45; i < getWorlds(false).size(); i++) {
			int slotID = i - 45;
			if(!CacheCfg.getString("worlds."+getWorlds(false).get(i)+".item").equalsIgnoreCase("-")){
				if(!Files.getUsers(p.getName()).getWorlds(p.getName()).equalsIgnoreCase("")){
					if(Files.getUsers(p.getName()).getWorlds(p.getName()).contains(getWorlds(false).get(i)) || p.hasPermission(Variables.permission+"world.joinall")){
						inv.setItem(slotID, getItem(getWorlds(false).get(i)));
					}
				}else{
					if(p.hasPermission(Variables.permission+"world.joinall")){
						inv.setItem(slotID, getItem(getWorlds(false).get(i)));
					}
				}
			}
		}
		p.openInventory(inv);
	}
}
