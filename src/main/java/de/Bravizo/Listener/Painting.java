/*
 * Lets players with the paintings permission pick a painting's art by the size of the painting
 * stack in their main hand, while the UseCleverPaintings option is on. Right-clicking a hung
 * painting or dropping a painting item raises the held amount when standing and lowers it when
 * sneaking. getArt then turns that amount into one art. Placing and clicking both apply the result
 * to the painting. The held stack amount is the only state carried between events, so the count a
 * player builds up by dropping decides the art of the next painting they place or click.
 */
package de.Bravizo.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import org.bukkit.Art;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.hanging.HangingPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class Painting implements Listener {

	@EventHandler
	public void onPlace(HangingPlaceEvent e) {
		// Every handler here does nothing unless the UseCleverPaintings config option is enabled.
		if (Files.getConfig().isEnabled("UseCleverPaintings")) {
		if (e.getEntity() instanceof org.bukkit.entity.Painting) {
			org.bukkit.entity.Painting painting = (org.bukkit.entity.Painting) e.getEntity();
			Player p = e.getPlayer();
			
			// The main-hand item is checked for null and AIR before its type is read, so placing
			// with an empty main hand leaves the event untouched.
			if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) { // PROTECTOR
				if (p.getInventory().getItemInMainHand().getType() == Material.PAINTING) { // PAINTING ITEM
					if (p.hasPermission(Variables.permission + "Paintings")) { // PERMISSION
						
							// The art follows the held amount through getArt; holding 3 paintings,
							// for example, gives AZTEC2.
							painting.setArt(getArt(p)); // BY AMOUNT
							e.setCancelled(true);
						
					} else { // NO PERMISSION				
						p.sendMessage(Messages.get(p, "noPermission"));
					}
				}
			}
		}
		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractAtEntityEvent e) {
		if (Files.getConfig().isEnabled("UseCleverPaintings")) {
		if (e.getRightClicked() instanceof org.bukkit.entity.Painting) {
			org.bukkit.entity.Painting painting = (org.bukkit.entity.Painting) e.getRightClicked();
			Player p = e.getPlayer();
			
			if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) { // PROTECTOR
				if (p.getInventory().getItemInMainHand().getType() == Material.PAINTING) { // PAINTING ITEM
					// The interact event can fire once per hand, so only the main-hand firing is
					// handled and one click changes the count once.
					if (e.getHand() == EquipmentSlot.HAND) { // MAIN-HAND
						if (p.hasPermission(Variables.permission + "Paintings")) { // PERMISSION
							
							// A standing click adds one to the held stack and a sneaking click
							// removes one, never going below 1. Holding 5 and clicking while
							// standing makes 6, and getArt then gives BUST.
							if (!p.isSneaking()) { // COUNT UP
								p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount()+1);
							} else { // COUNT DOWN
								if (p.getInventory().getItemInMainHand().getAmount() > 1) {
									p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount()-1);
								}
							}
								
								// getArt reads the amount after the change above, so the painting
								// shows the art for the new count.
								painting.setArt(getArt(p)); // BY AMOUNT
								e.setCancelled(true);
							
						} else { // NO PERMISSION
							p.sendMessage(Messages.get(p, "noPermission"));
						}
					}
				}
			}
		}
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (Files.getConfig().isEnabled("UseCleverPaintings")) {
			
			Player p = e.getPlayer();
			
			if (e.getItemDrop() != null && e.getItemDrop().getItemStack().getType() != Material.AIR) {
				
				if (e.getItemDrop().getItemStack().getType() == Material.PAINTING) {
					if (p.hasPermission(Variables.permission + "Paintings")) { // PERMISSION
						
						// A standing drop adds one to the main-hand stack. At 26 or more the
						// amount is set to 0; at 1 or less the hand gets a fresh single painting.
						// A sneaking drop subtracts one with no lower bound checked here.
						if (!p.isSneaking()) {
							p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() + 1);
						
							if (p.getInventory().getItemInMainHand().getAmount() >= 26) {
								p.getInventory().getItemInMainHand().setAmount(0);
							} else if (p.getInventory().getItemInMainHand().getAmount() <= 1) {
								p.getInventory().setItemInMainHand(new ItemStack(Material.PAINTING, 1));
							}
						} else {
							p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
						}
						
						// Cancelling the drop keeps the painting in the inventory, and the sound
						// confirms the count change.
						e.setCancelled(true);
						p.playSound(p.getEyeLocation(), Sound.ENTITY_CHICKEN_EGG, 0.5f, 0.3f);
						
					} else { // NO PERMISSION				
						p.sendMessage(Messages.get(p, "noPermission"));
					}
				} else {
					e.getItemDrop().remove();
				}
			}
		}
	}
	
	/**
	 * Maps the main-hand amount to an art: 1 or less gives ALBAN, each amount from 2 to 25 gives
	 * the art listed for it, and anything above 25 also rewrites the held stack. Callers must hold
	 * a painting in the main hand, since the amount is read from there.
	 */
	public static Art getArt(Player p) {
		
		Art art = null;
		
		if (p.getInventory().getItemInMainHand().getAmount() <= 1) {
			art = Art.ALBAN;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 2) {
			art = Art.AZTEC;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 3) {
			art = Art.AZTEC2;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 4) {
			art = Art.BOMB;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 5) {
			art = Art.BURNINGSKULL;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 6) {
			art = Art.BUST;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 7) {
			art = Art.COURBET;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 8) {
			art = Art.CREEBET;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 9) {
			art = Art.DONKEYKONG;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 10) {
			art = Art.FIGHTERS;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 11) {
			art = Art.GRAHAM;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 12) {
			art = Art.KEBAB;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 13) {
			art = Art.MATCH;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 14) {
			art = Art.PIGSCENE;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 15) {
			art = Art.PLANT;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 16) {
			art = Art.POINTER;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 17) {
			art = Art.POOL;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 18) {
			art = Art.SEA;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 19) {
			art = Art.SKELETON;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 20) {
			art = Art.SKULL_AND_ROSES;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 21) {
			art = Art.STAGE;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 22) {
			art = Art.SUNSET;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 23) {
			art = Art.VOID;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 24) {
			art = Art.WANDERER;
		} else if (p.getInventory().getItemInMainHand().getAmount() == 25) {
			art = Art.WASTELAND;
		} else {
			// A stack raised from 25 to 26 lands here: it is set back to 1 and WITHER is returned,
			// so the next standing click goes to 2 and AZTEC.
			p.getInventory().getItemInMainHand().setAmount(1); // RESTART TO FIRST
			art = Art.WITHER;
		}
		
		return art;
	}
}
