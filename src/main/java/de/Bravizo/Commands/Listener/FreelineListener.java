package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Fl;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;

@SuppressWarnings("deprecation")

public class FreelineListener implements Listener{
	
	/**
	 * list maps a player to the recorded block locations; a key means a line is waiting for a
	 * block choice. toggle holds players currently recording.
	 */
	public static HashMap<String, ArrayList<Location>> list = new HashMap<String, ArrayList<Location>>(); 
	public static ArrayList<String> toggle = new ArrayList<String>();
 	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		if(!Files.getConfig().isEnabled("Command.Fl")){
			return;
		}
		Player p = e.getPlayer();
		if(e.getHand() != EquipmentSlot.HAND){
			return;
		}
		if(list.containsKey(p.getName())){
			if(p.hasPermission(Variables.permission + "Fl")){
				if(p.getInventory().getItemInMainHand().getType().isBlock() && p.getInventory().getItemInMainHand().getType() != Material.AIR){
					Material mat = p.getInventory().getItemInMainHand().getType();
					int data = p.getInventory().getItemInMainHand().getDurability();
					if(Fl.mat.containsKey(p.getName())){
						// A stored override must be "id:data" with a numeric id and a data value
						// in byte range, or parsing throws.
						mat = Material.getMaterial(Integer.parseInt(Fl.mat.get(p.getName()).split(":")[0]));
						data = Byte.parseByte(Fl.mat.get(p.getName()).split(":")[1]);
					}
					if(list.containsKey(p.getName())){
						for(Location locs : list.get(p.getName())){
							// Places every recorded location without physics, duplicates included.
							Nophysics.setBlocks(locs.getBlock(), mat.getId(), (byte) data, false);
						} 
					}	
					toggle.remove(p.getName());
					list.remove(p.getName());
					p.sendMessage(Messages.get(p,"setFreeline"));
				}else{
					// No message when the held item has meta, so clicking with the Freeline tool
					// itself stays silent.
					if(p.getInventory().getItemInMainHand() == null || !p.getInventory().getItemInMainHand().hasItemMeta()){
						p.sendMessage(Messages.get(p,"noBlockFreeline"));
					}
				}
			}else{
				p.sendMessage(Messages.get(p,"noPermission"));
			}
		}else if(toggle.contains(p.getName())){
			p.sendMessage(Messages.get(p,"noFreeline"));
		}else{
			if(p.getInventory().getItemInMainHand() != null){
				if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()){
					if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Freeline")){
						if(p.hasPermission(Variables.permission + "Fl")){
							list.put(p.getName(), new ArrayList<Location>());
						}else{
							p.sendMessage(Messages.get(p,"noPermission"));
						}
					}
				}
			}
		}
		// This check also runs after the branch above. As a result, the first tool click both
		// creates the list and starts recording.
		if(p.getInventory().getItemInMainHand() != null){
			if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()){
				if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Freeline")){
					if(p.hasPermission(Variables.permission + "Fl")){
						if(toggle.contains(p.getName())){
							toggle.remove(p.getName());
							if(list.containsKey(p.getName())){
								for(Location locs : list.get(p.getName())){
									// Client-side preview only; the world is unchanged until a
									// block is chosen.
									p.sendBlockChange(locs, Material.STAINED_GLASS, (byte) 9);
								}
							}	
							p.sendMessage(Messages.get(p,"stopFreeline"));
						}else{
							// Undo is counted before recording starts; onMove adds each visited
							// block to it.
							UndoManager.countUndo(p);
							toggle.add(p.getName());
							p.sendMessage(Messages.get(p,"startFreeline"));
						}
					}else{
						p.sendMessage(Messages.get(p,"noPermission"));
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		if(!Files.getConfig().isEnabled("Command.Fl")){
			return;
		}
		Player p = e.getPlayer();
		if(toggle.contains(p.getName())){
			if(p.hasPermission(Variables.permission + "Fl")){
				// Block-aligned location. Every move adds it, so standing within one block records
				// it repeatedly.
				Location loc = p.getLocation().getBlock().getLocation();
				if(loc.getY() <= 256){
					// Assumes a list exists while toggled; the click handler creates it before
					// adding to toggle.
					ArrayList<Location> array = list.get(p.getName());
					array.add(loc);
					UndoManager.addUndo(p, loc.getBlock());
					p.sendBlockChange(loc, Material.STAINED_GLASS, (byte) 9);
					list.put(p.getName(), array);
				}
			}
		}
	}
}
