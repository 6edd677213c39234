/*
 * Places a pumpkin or jack o'lantern next to the clicked block, facing the direction given by
 * Directions.getNormal, when a permitted player right-clicks a block while the UseCustomPumpkins
 * option is on. The player's pitch picks the target: above the clicked block when looking steeply
 * down, below it when looking steeply up, otherwise a horizontal neighbour chosen by direction.
 * The block is only set if the target is air. The interaction is cancelled whether or not a block
 * was placed.
 */
package de.Bravizo.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Methods.Directions;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Pumpkins implements Listener {

	@EventHandler
	public void onPlace(PlayerInteractEvent e) {
		if (Files.getConfig().isEnabled("UseCustomPumpkins")) {
			
			Player p = e.getPlayer();
			Block b = e.getClickedBlock();
			
			if (b != null) { // NOT NULL
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) { // RIGHT_CLICK_BLOCK
					// Both pumpkin and jack o'lantern are accepted, and the placed block takes the
					// held item's type id, so the same kind of block is set.
					if (p.getInventory().getItemInMainHand() != null && (p.getInventory().getItemInMainHand().getType() == Material.PUMPKIN || p.getInventory().getItemInMainHand().getType() == Material.JACK_O_LANTERN)) {
						
						if (p.hasPermission(Variables.permission + "Pumpkins")) { // PERMISSION
							
							// Bukkit pitch is positive when looking down, so 50 or more means
							// looking steeply downward and -50 or less means looking steeply
							// upward.
							if (p.getLocation().getPitch() >= 50) {
								// Each direction maps to a fixed data value, the same in all three
								// branches: N 0, S 2, E 1, W 3.
								if (Directions.getNormal(p).equalsIgnoreCase("N")) {
									// Only air is replaced; if the target is occupied, the world
									// stays unchanged.
									if (b.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR) {
										// The true flag applies physics to the new block; the held
										// stack is not reduced by this handler.
										b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 0, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("S")) {
									if (b.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 2, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("E")) {
									if (b.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 1, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("W")) {
									if (b.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 3, true);
									}
								}
							} else if (p.getLocation().getPitch() <= -50) {
								if (Directions.getNormal(p).equalsIgnoreCase("N")) {
									if (b.getLocation().add(0, -1, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, -1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 0, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("S")) {
									if (b.getLocation().add(0, -1, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, -1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 2, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("E")) {
									if (b.getLocation().add(0, -1, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, -1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 1, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("W")) {
									if (b.getLocation().add(0, -1, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, -1, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 3, true);
									}
								}
							} else {
								if (Directions.getNormal(p).equalsIgnoreCase("N")) {
									// Horizontal offsets are N to z+1, S to z-1, E to x-1 and W to
									// x+1. Clicking (10,64,10) while getNormal gives "E" targets
									// (9,64,10).
									if (b.getLocation().add(0, 0, 1).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, 0, 1).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 0, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("S")) {
									if (b.getLocation().add(0, 0, -1).getBlock().getType() == Material.AIR) {
										b.getLocation().add(0, 0, -1).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 2, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("E")) {
									if (b.getLocation().add(-1, 0, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(-1, 0, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 1, true);
									}
								} else if (Directions.getNormal(p).equalsIgnoreCase("W")) {
									if (b.getLocation().add(1, 0, 0).getBlock().getType() == Material.AIR) {
										b.getLocation().add(1, 0, 0).getBlock().setTypeIdAndData(p.getInventory().getItemInMainHand().getTypeId(), (byte) 3, true);
									}
								}
							}
								
							// The event is cancelled whenever the permission passes, even if no
							// direction matched or the target was occupied, so normal placement
							// never happens here.
							e.setCancelled(true);
							
							}
						
						}
					}
				}
			}
		}
	}
