/*
 * Lets players listed in Place.rangeList break and place blocks at long range, using the stored
 * value as reach in blocks (the settings inventory stores 100). Left-clicking air without a
 * compass sets the targeted block to type id 0. Right-clicking air with a block item in the main
 * hand fills the air neighbours of the targeted block that lie on the player's line of sight.
 * Nothing happens while Command.Place is disabled in the config.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Place;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class PlaceListener implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e) {

		if (Files.getConfig().isEnabled("Command.Place")) {
			Player p = e.getPlayer();

			if (Place.rangeList.containsKey(p.getName())) {
				if (p.hasPermission(Variables.permission + "Place")) {

					// Only clicks into air trigger removal, so ordinary clicks on blocks in reach
					// keep their normal behaviour, and holding a compass skips removal.
					if (e.getAction().equals(Action.LEFT_CLICK_AIR) && p.getInventory().getItemInMainHand().getType() != Material.COMPASS) {
						Block b = p.getTargetBlock((Set<Material>) null, Place.rangeList.get(p.getName()));
						b.setTypeId(0);
					} else if (e.getAction().equals(Action.RIGHT_CLICK_AIR) && e.getHand() == EquipmentSlot.HAND && p.getInventory().getItemInMainHand().getType().isBlock()) {
						Block b = p.getTargetBlock((Set<Material>) null, Place.rangeList.get(p.getName()));
						// The line of sight, taken with the same reach, acts as a filter so that
						// only neighbours the sight line passes through get filled.
						List<Block> blist = p.getLineOfSight((Set<Material>) null, Place.rangeList.get(p.getName()));

						// Building needs a non-air target below y 256. An air target means nothing
						// was hit within reach.
						if (blist.contains(b) && b.getY() < 256 && !b.getType().equals(Material.AIR)) {

							// The six face neighbours of the target are, in order: above, +x, -x,
							// +z, -z and below.
							Location[] locs = new Location[6];
							World world = p.getWorld();

							locs[0] = new Location(world, b.getX(), b.getY() + 1, b.getZ());
							locs[1] = new Location(world, b.getX() + 1, b.getY(), b.getZ());
							locs[2] = new Location(world, b.getX() - 1, b.getY(), b.getZ());
							locs[3] = new Location(world, b.getX(), b.getY(), b.getZ() + 1);
							locs[4] = new Location(world, b.getX(), b.getY(), b.getZ() - 1);
							locs[5] = new Location(world, b.getX(), b.getY() - 1, b.getZ());

							for (int i = 0; i < 6; i++) {

								Block nB = world.getBlockAt(locs[i]);

								// For example, looking down at a block at (10, 64, 10) puts the
								// air block at (10, 65, 10) on the sight line, so that one is
								// filled. More than one neighbour can qualify if the sight line
								// crosses several.
								if (blist.contains(nB) && nB.getType().equals(Material.AIR) && nB.getY() < 256) {

									@SuppressWarnings("deprecation")
									int id = p.getInventory().getItemInMainHand().getTypeId();
									@SuppressWarnings("deprecation")
									byte data = p.getInventory().getItemInMainHand().getData().getData();

									// A data value of 0 places the plain type; any other value is
									// set together with the id, with physics applied.
									if (data != 0)
										nB.setTypeIdAndData(id, data, true);
									else
										nB.setTypeId(id);
								}
							}
						}
					}
				} else {
					// A listed player without the permission gets this message on every interact
					// event.
					p.sendMessage(Messages.get(p, "noPermission"));
				}
			}
		}
	}
}
