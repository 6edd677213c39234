/*
 * Lets a permitted player open or close an iron trapdoor by right-clicking it while holding an
 * iron trapdoor, when the UseTrapDoorSystem option is on. The handler flips the block's data value
 * in place and cancels the event so the held trapdoor is not placed. Sneaking clicks are left to
 * normal behaviour.
 */
package de.Bravizo.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class TrapDoor implements Listener {

  @EventHandler
  public void onClickTrapDoor(PlayerInteractEvent e) {
	  if (Files.getConfig().isEnabled("UseTrapDoorSystem")) {
	  Player p = e.getPlayer();
	  Block b = e.getClickedBlock();
	  
		  if (b != null) { // NOT NULL
			  // Only iron trapdoor blocks are handled; other clicked blocks pass through
			  // untouched.
			  if (b.getType() == Material.IRON_TRAPDOOR) { // TRAPDOOR
			  	if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {  // CLICK BLOCK
				  if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() == Material.IRON_TRAPDOOR) { // IRON TRAPDOOR
					  
					  	if (p.hasPermission(Variables.permission + "Trapdoors")) { // PERMISSION
						
							// When sneaking, both the toggle and the cancel are skipped, so the
							// click keeps its normal effect.
							if (p.isSneaking() == false) {
				  	
								// Each pair differs only by the 4 bit, and the pairs cover all 16
								// data values. Every state is toggled while its other bits are
								// kept; for example 2 becomes 6 and 6 becomes 2.
								if (b.getData() == 0) {
									b.setData((byte) 4);
								} else if (b.getData() == 4) {
									b.setData((byte) 0);
								} else if (b.getData() == 8) {
									b.setData((byte) 12);
								} else if (b.getData() == 12) {
									b.setData((byte) 8);
								} else if (b.getData() == 2) {
									b.setData((byte) 6);
								} else if (b.getData() == 6) {
									b.setData((byte) 2);
								} else if (b.getData() == 3) {
									b.setData((byte) 7);
								} else if (b.getData() == 7) {
									b.setData((byte) 3);
								} else if (b.getData() == 1) {
									b.setData((byte) 5);
								} else if (b.getData() == 5) {
									b.setData((byte) 1);
								} else if (b.getData() == 9) {
									b.setData((byte) 13);
								} else if (b.getData() == 13) {
									b.setData((byte) 9);
								} else if (b.getData() == 11) {
									b.setData((byte) 15);
								} else if (b.getData() == 15) {
									b.setData((byte) 11);
								} else if (b.getData() == 14) {
									b.setData((byte) 10);
								} else if (b.getData() == 10) {
									b.setData((byte) 14);
								}
											
								// Cancelling keeps the held iron trapdoor from also being placed
								// by this click.
								e.setCancelled(true);
							}
			        	} else { // NO PERMISSION
			            	p.sendMessage(Messages.get(p, "noPermission"));
			        	}
		        	} 
			  	}
		    }
	  	}
	  }
   }
}
