/*
 * When the config enables custom ladders, a permitted player right-clicking a block with a ladder
 * in the main hand puts a ladder in the air block directly above. Clicking an existing ladder
 * extends it upward with the same facing data and cancels the click. Clicking any other block
 * takes the facing from Directions.getNormal. Physics is cancelled for all ladders while the flag
 * is on, so placed ladders stay without support.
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
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Ladders implements Listener {
	
	@EventHandler
	public void onPlace(PlayerInteractEvent e) {
		if(Files.getConfig().isEnabled("UseCustomLadders")) {
			Player p = e.getPlayer();
			Block clicked = e.getClickedBlock();
			
			if(clicked == null)
				return;
			
			// b is the block one above the clicked block, and the condition below requires it to
			// be air.
			Block b = e.getClickedBlock().getLocation().add(0, 1, 0).getBlock();
			// Without the ladder permission nothing happens and no message is sent.
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK && p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() == Material.LADDER && b.getType() == Material.AIR && p.hasPermission(Variables.permission + "Ladders")) {
				// Only facing data 2–5 is handled; other values place nothing, but the click is
				// still cancelled.
				if(clicked.getType() == Material.LADDER) {
					if(clicked.getData() == 3) {
						// Each facing checks its own neighbour (3 looks at z−1, 2 at z+1, 4 at
						// x+1, 5 at x−1). If it is air, the clicked ladder's type and data are
						// written again unchanged.
						if(clicked.getLocation().add(0, 0, -1).getBlock().getType() == Material.AIR) {
							clicked.setType(Material.LADDER);
							clicked.setData((byte) 3);
						}
						b.setType(Material.LADDER);
						b.setData((byte) 3);
					} else {
						if(clicked.getData() == 2) {
							if(clicked.getLocation().add(0, 0, 1).getBlock().getType() == Material.AIR) {
								clicked.setType(Material.LADDER);
								clicked.setData((byte) 2);
							}
							b.setType(Material.LADDER);
							b.setData((byte) 2);
						} else {
							if(clicked.getData() == 4) {
								if(clicked.getLocation().add(1, 0, 0).getBlock().getType() == Material.AIR) {
									clicked.setType(Material.LADDER);
									clicked.setData((byte) 4);
								}
								b.setType(Material.LADDER);
								b.setData((byte) 4);
							} else {
								if(clicked.getData() == 5) {
									if(clicked.getLocation().add(-1, 0, 0).getBlock().getType() == Material.AIR) {
										clicked.setType(Material.LADDER);
										clicked.setData((byte) 5);
									}
									b.setType(Material.LADDER);
									b.setData((byte) 5);
								}
							}
						}
					}
					// Cancelling stops the default ladder placement against the clicked ladder.
					e.setCancelled(true);
				} else {
					// Here the event is not cancelled. The facing maps N→3, S→2, E→4, W→5, and any
					// other result leaves b a ladder whose data this method does not set.
					b.setType(Material.LADDER);
					if(Directions.getNormal(p).equalsIgnoreCase("N")) {
						b.setData((byte) 3);
					} else {
						if(Directions.getNormal(p).equalsIgnoreCase("S")) {
							b.setData((byte) 2);
						} else {
							if(Directions.getNormal(p).equalsIgnoreCase("E")) {
								b.setData((byte) 4);
							} else {
								if(Directions.getNormal(p).equalsIgnoreCase("W")) {
									b.setData((byte) 5);
								}
							}
						}
					}
				}
			}		
		}
	}
	/**
	 * Cancels physics for every ladder block in any location, not only those placed by this
	 * listener.
	 */
	@EventHandler
	public void onPhysics(BlockPhysicsEvent e) {
		if(Files.getConfig().isEnabled("UseCustomLadders")) {
			if(e.getBlock().getType() == Material.LADDER) {
				e.setCancelled(true);
			}
		}
	}

}
