/*
 * Handles main-hand clicks for the curve command in two independent steps that can both run on the
 * same click. First, if Curve.lineMap holds a pending entry for the player, a held block completes
 * it. The player then sends that text plus the block's id and data as a chat line, and the entry
 * is cleared. Second, holding an item named with "§3Curvetool" stores positions in Curve.pos1,
 * pos2 or pos3 depending on click side and sneaking, and cancels the interaction.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Curve;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

@SuppressWarnings("deprecation")

public class CurveListener implements Listener{
	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		if(!Files.getConfig().isEnabled("Command.Curve")){
			return;
		}
		Player p = e.getPlayer();
		// Off-hand interactions fire a second event; skipping them keeps each click from being
		// handled twice.
		if(e.getHand() != EquipmentSlot.HAND){
			return;
		}
		if(Curve.lineMap.containsKey(p.getName())){
			if(p.hasPermission(Variables.permission + "Curve")){
				if(p.getInventory().getItemInMainHand().getType().isBlock() && p.getInventory().getItemInMainHand().getType() != Material.AIR){
					Material mat = p.getInventory().getItemInMainHand().getType();
					int data = p.getInventory().getItemInMainHand().getDurability();
					// If the stored text is "X" and the held item has id n and durability 2, the
					// player sends "X n:2". The entry is removed only after a successful send, so
					// a wrong item leaves the request pending.
					p.chat(Curve.lineMap.get(p.getName()) + " " + mat.getId() + ":" + data);
					Curve.lineMap.remove(p.getName());
				}else{
					p.sendMessage(Messages.get(p,"noBlockCurve"));
				}
			}else{
				p.sendMessage(Messages.get(p,"noPermission"));
			}
		}
		if(p.getInventory().getItemInMainHand() != null){
			if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()){
				// The tool is recognised only by its colored display name, not by its material.
				if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Curvetool")){
					if(p.hasPermission(Variables.permission + "Curve")){
						if(e.getClickedBlock() != null){
							if(e.getAction() == Action.LEFT_CLICK_BLOCK){
								// When a block is clicked, pos1 and pos2 take the block's
								// location, while a sneaking click sets pos3 to the player's own
								// location.
								if(!p.isSneaking()){
									Curve.pos1.put(p.getName(), e.getClickedBlock().getLocation());
									p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos1§7"));
								}else{
									Curve.pos3.put(p.getName(), p.getLocation());
									p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos3§7"));
								}
							}else if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
								if(!p.isSneaking()){
									Curve.pos2.put(p.getName(), e.getClickedBlock().getLocation());
									p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos2§7"));
								}else{
									Curve.pos3.put(p.getName(), p.getLocation());
									p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos3§7"));
								}
							}
						}else if(e.getAction() == Action.LEFT_CLICK_AIR){
							if(!p.isSneaking()){
								Curve.pos1.put(p.getName(), p.getLocation());
								p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos1§7"));
							}else{
								Curve.pos3.put(p.getName(), p.getLocation());
								p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos3§7"));
							}
						}else if(e.getAction() == Action.RIGHT_CLICK_AIR){
							if(!p.isSneaking()){
								Curve.pos2.put(p.getName(), p.getLocation());
								p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos2§7"));
							}else{
								Curve.pos3.put(p.getName(), p.getLocation());
								p.sendMessage(Messages.get(p,"posCurve").replace("#", "§epos3§7"));
							}
						}
						// Cancelled for every tool click by a permitted player, including actions
						// that match none of the branches above.
						e.setCancelled(true);
					}else{
						p.sendMessage(Messages.get(p,"noPermission"));
					}
				}
			}
		}
	}

}
