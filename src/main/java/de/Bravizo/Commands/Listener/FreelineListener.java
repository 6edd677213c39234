/*
 * Draws a freehand line by recording the blocks a player walks through, previews them as fake
 * glass, and fills them with a chosen block later. The tool click and the move handler share the
 * static maps below, and the tool must be clicked in a set order. The first click creates an empty
 * line and starts recording. Each move while recording adds the player's block position and stores
 * its undo state. The next click stops recording and repaints the preview. A click with a block in
 * hand then fills every recorded position and clears both entries.
 */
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
	 * lines maps a player to the recorded block locations; a key means a line is waiting for a
	 * block choice. recording holds players currently recording.
	 */
	public static HashMap<String, ArrayList<Location>> lines = new HashMap<String, ArrayList<Location>>(); 
	public static ArrayList<String> recording = new ArrayList<String>();
 	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		if(!Files.getConfig().isEnabled("Command.Fl")){
			return;
		}
		Player p = e.getPlayer();
		// Ignores the off-hand copy of each interaction so a click is processed once.
		if(e.getHand() != EquipmentSlot.HAND){
			return;
		}
		if(lines.containsKey(p.getName())){
			if(p.hasPermission(Variables.permission + "Fl")){
				if(p.getInventory().getItemInMainHand().getType().isBlock() && p.getInventory().getItemInMainHand().getType() != Material.AIR){
					Material mat = p.getInventory().getItemInMainHand().getType();
					int data = p.getInventory().getItemInMainHand().getDurability();
					// A value set in Fl.mat, in the form "id:data", overrides the held block. Both
					// parts are parsed as numbers, so a malformed value throws
					// NumberFormatException.
					if(Fl.mat.containsKey(p.getName())){
						mat = Material.getMaterial(Integer.parseInt(Fl.mat.get(p.getName()).split(":")[0]));
						data = Byte.parseByte(Fl.mat.get(p.getName()).split(":")[1]);
					}
					if(lines.containsKey(p.getName())){
						for(Location locs : lines.get(p.getName())){
							// Recorded locations are filled in list order with no physics, and a
							// location recorded twice is simply set twice.
							Nophysics.setBlocks(locs.getBlock(), mat.getId(), (byte) data, false);
						} 
					}	
					// Removing both entries ends the line, so the next tool click starts a new
					// one.
					recording.remove(p.getName());
					lines.remove(p.getName());
					p.sendMessage(Messages.get(p,"setFreeline"));
				}else{
					// While the player holds the named tool, which has item meta, this stays
					// silent so the stop click below can run without a warning.
					if(p.getInventory().getItemInMainHand() == null || !p.getInventory().getItemInMainHand().hasItemMeta()){
						p.sendMessage(Messages.get(p,"noBlockFreeline"));
					}
				}
			}else{
				p.sendMessage(Messages.get(p,"noPermission"));
			}
		}else if(recording.contains(p.getName())){
			p.sendMessage(Messages.get(p,"noFreeline"));
		}else{
			if(p.getInventory().getItemInMainHand() != null){
				if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()){
					if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Freeline")){
						if(p.hasPermission(Variables.permission + "Fl")){
							lines.put(p.getName(), new ArrayList<Location>());
						}else{
							p.sendMessage(Messages.get(p,"noPermission"));
						}
					}
				}
			}
		}
		// This check also runs after the branch above. As a result, the first tool click both
		// creates the line and starts recording.
		if(p.getInventory().getItemInMainHand() != null){
			if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()){
				if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Freeline")){
					if(p.hasPermission(Variables.permission + "Fl")){
						if(recording.contains(p.getName())){
							recording.remove(p.getName());
							if(lines.containsKey(p.getName())){
								for(Location locs : lines.get(p.getName())){
									// Re-sends the preview for every recorded location when
									// recording stops, so the whole line shows as glass while a
									// block is chosen.
									p.sendBlockChange(locs, Material.STAINED_GLASS, (byte) 9);
								}
							}	
							p.sendMessage(Messages.get(p,"stopFreeline"));
						}else{
							// Undo counting begins before recording, so every block later added in
							// onMove belongs to this one undo step.
							UndoManager.countUndo(p);
							recording.add(p.getName());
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
		if(recording.contains(p.getName())){
			if(p.hasPermission(Variables.permission + "Fl")){
				// Converting to the block's location snaps the position to whole block
				// coordinates, so moving within one block adds that same location again.
				Location loc = p.getLocation().getBlock().getLocation();
				// Positions above y 256 are not recorded.
				if(loc.getY() <= 256){
					// Assumes a line exists while recording; the click handler creates it before
					// adding to recording.
					ArrayList<Location> line = lines.get(p.getName());
					line.add(loc);
					// Undo state is captured before anything is set, and the glass is only a
					// client-side preview at this point.
					UndoManager.addUndo(p, loc.getBlock());
					p.sendBlockChange(loc, Material.STAINED_GLASS, (byte) 9);
					lines.put(p.getName(), line);
				}
			}
		}
	}
}
