/*
 * Drives the blockchange sponge tool from two player actions. Dropping the tool sponge changes the
 * held stack's count, calls BlockChangeManager.switchBlock and cancels the drop. Placing a block
 * while holding it hands the placed block to BlockChangeManager.setBlock. Both handlers require
 * the global "UseBlockChange" switch and the player's own "Blockchange" setting. The shared blocks
 * list is read by the redstone handler, which forces the current of a listed block once and then
 * drops it from the list.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.BlockChangeManager;
import de.Bravizo.Methods.Itemstacks;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

@SuppressWarnings("deprecation")

public class BlockchangeListener implements Listener{
	
	/**
	 * Static and shared across handlers; it is only read and shrunk here, and each entry is
	 * consumed by a single redstone event.
	 */
	public static ArrayList<Block> blocks = new ArrayList<Block>();
		
	@EventHandler	
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(Files.getConfig().isEnabled("UseBlockChange")){
			if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Blockchange")){
				// Any other item the player drops while blockchange is enabled is deleted in the
				// else branch further down instead of landing in the world.
				if(e.getItemDrop() != null){
					if(e.getItemDrop().getItemStack().getType() != Material.AIR){
						if(e.getItemDrop().getItemStack().getType() == Material.SPONGE && e.getItemDrop().getItemStack().getDurability() == 1){
							if(p.hasPermission(Variables.permission + "Bc")){
								// The stack size acts as a counter. Sneaking lowers it by one;
								// otherwise it rises by one, and the stack is rebuilt when it
								// reaches 16 or drops to 1 or below. For example, a stack of 15
								// becomes 16 and is replaced with a single fresh sponge.
								if(p.isSneaking()){
									p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
								}else{
									p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() +1);
									if(p.getInventory().getItemInMainHand().getAmount() >= 16){
										p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPONGE,0,1,null,0,"§3Blockchange",""));
									}else if(p.getInventory().getItemInMainHand().getAmount() <= 1){
										p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPONGE,1,1,null,0,"§3Blockchange",""));		
									}
								}
								p.playSound(p.getEyeLocation(), Sound.ENTITY_CHICKEN_EGG, 0.5f, 0.3f);
								BlockChangeManager.switchBlock(p);
								// Cancelling returns the dropped sponge to the player, so the tool
								// is never lost by dropping it.
								e.setCancelled(true);
							}else{
								p.sendMessage(Messages.get(p,"noPermission"));
							}	
						}else{
							e.getItemDrop().remove();
						}
					}
				}
			}
		}
	}
	
	@EventHandler	
	public void onPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(Files.getConfig().isEnabled("UseBlockChange")){
			if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Blockchange")){
				if(p.getInventory().getItemInMainHand() != null){
					if(p.getInventory().getItemInMainHand().getType() != Material.AIR){			
						// Only a sponge with durability 1 counts as the tool, the same test the
						// drop handler uses.
						if(p.getInventory().getItemInMainHand().getType() == Material.SPONGE && p.getInventory().getItemInMainHand().getDurability() == 1){
							if(p.hasPermission(Variables.permission + "Bc")){
								BlockChangeManager.setBlock(p,e.getBlock());
							}else{
								p.sendMessage(Messages.get(p,"noPermission"));
							}			
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onRedstone(BlockRedstoneEvent e){
		// Block equality is used, so any event at the same position matches.
		if(blocks.contains(e.getBlock())){
			e.setNewCurrent(100);
			blocks.remove(e.getBlock());
		}
	}

}
