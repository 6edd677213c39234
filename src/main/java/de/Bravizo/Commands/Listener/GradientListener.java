/*
 * Paints gradients with two tools that are matched by their colored display names. With the
 * "§3GradientTool" and an entry in GradientFactory.map, a click targets a block up to 100 away and
 * recolors the blocks GradientBrush returns around it. Blocks in the player's mask are set to the
 * gradient's materials, and matching blocks may shift to a neighbouring step. The "§3Custom
 * GradientTool", whose name does not contain "§3GradientTool", appends each clicked block as
 * "id:data" to the player's list in Gradient.custom. Both checks run on the same click.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Gradient;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;
import de.Bravizo.Methods.Gradient.GradientBrush;
import de.Bravizo.Methods.Gradient.GradientFactory;

import java.util.ArrayList;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")

public class GradientListener implements Listener{
	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		if(!Files.getConfig().isEnabled("Command.Gradient")){
			return;
		}
		Player p = e.getPlayer();
		// Off-hand interactions are dropped so one click is not painted twice.
		if(e.getHand() != EquipmentSlot.HAND){
			return;
		}
		if(GradientFactory.map.containsKey(p.getName())){
			if(p.hasPermission(Variables.permission + "Gradient")){
				if(p.getInventory().getItemInMainHand() != null){
					if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()){
						if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3GradientTool")){
							Block b = p.getTargetBlock((Set<Material>) null, 100);
							if(b != null){
								// The brush size defaults to 5 when none is stored; a missing
								// percentage is stored as 30, so later clicks reuse it.
								int brushSize = 5;
								if(Gradient.brushSize.containsKey(p.getName())){
									brushSize = Gradient.brushSize.get(p.getName());
								}
								if(!Gradient.percentage.containsKey(p.getName())){
									Gradient.percentage.put(p.getName(), 30);
								}
								if(Gradient.brushMask.containsKey(p.getName())){
									// One undo step covers the whole brush; each block's undo
									// state is added before it is skipped or changed, so air
									// blocks are recorded too.
									UndoManager.countUndo(p);
									for(Block blocks : GradientBrush.getNearbyBlocks(b.getLocation(), brushSize)){
										UndoManager.addUndo(p, blocks);
										if(blocks == null || blocks.getType() == Material.AIR){
											continue;
										}
										for(int i=0;i<GradientBrush.getMaterial(p).size();i++){
											// The mask test builds an ItemStack with amount 1 and
											// the block's current type and data, and looks for it
											// in the player's mask list.
											ItemStack stack = new ItemStack(blocks.getType(),1,blocks.getData());
											if(Gradient.brushMask.get(p.getName()).contains(stack)){
												Nophysics.setBlocks(blocks, ((Material) GradientBrush.getMaterial(p).get(i)).getId(), (Byte) GradientBrush.getData(p).get(i), false);
											}
											// When the block matches gradient step i and
											// replacePercantage returns true, it moves to step
											// i+1, or to step i-1 at the last step. For example,
											// with steps A, B, C, a true result turns a B block
											// into C, and turns a C block into B.
											if(blocks.getType() == GradientBrush.getMaterial(p).get(i) && blocks.getData() == ((Byte) GradientBrush.getData(p).get(i)).byteValue()){
												if(GradientBrush.replacePercantage(Gradient.percentage.get(p.getName()))){
													if(GradientBrush.getMaterial(p).size() > i+1){
														Nophysics.setBlocks(blocks, ((Material) GradientBrush.getMaterial(p).get(i+1)).getId(), (Byte) GradientBrush.getData(p).get(i+1), false);
													}else{
														Nophysics.setBlocks(blocks, ((Material) GradientBrush.getMaterial(p).get(i-1)).getId(), (Byte) GradientBrush.getData(p).get(i-1), false);
													}
												}else{
													// If replacePercantage returns false, the block is
													// set to its own step i again.
													Nophysics.setBlocks(blocks, ((Material) GradientBrush.getMaterial(p).get(i)).getId(), (Byte) GradientBrush.getData(p).get(i), false);
												}
											}
										}
									}
								}else{
									p.sendMessage(Messages.get(p,"noMaskGradient"));
								}
							}
						}
					}
				}
			}
		}
		if(p.getInventory().getItemInMainHand() != null){
			if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()){
				if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Custom GradientTool")){
					if(e.getClickedBlock() != null){
						if(e.getClickedBlock().getType() != Material.AIR && e.getClickedBlock().getType().isBlock()){
							// The per-player list is created on first use and keeps growing in
							// click order across clicks.
							if(!Gradient.custom.containsKey(p.getName())){
								Gradient.custom.put(p.getName(), new ArrayList<String>());
							}
							ArrayList<String> list = Gradient.custom.get(p.getName());
							// Stores the block's numeric type id and data joined by a colon, for
							// example "n:3" for data 3.
							list.add(e.getClickedBlock().getTypeId() + ":" + e.getClickedBlock().getData());
							Gradient.custom.put(p.getName(), list);
							p.sendMessage(Messages.get(p,"addGradient"));	
						}
					}
				}
			}
		}
	}
}
