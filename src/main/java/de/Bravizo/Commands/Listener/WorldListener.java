/*
 * Enforces world access and world rules when the config enables "UseWorldSystem". Teleports into
 * worlds missing from the player's own list are cancelled, except into lobby, plot and bewerbung
 * or with the bypass permission. Block physics, entity block changes and block fading are
 * cancelled in worlds whose gravity setting is off. A click in the "§3WorldSystem" menu loads the
 * chosen world if needed and teleports the player there.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Api.Multiverse;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class WorldListener implements Listener {
	
	@EventHandler
	public void onTeleport(PlayerTeleportEvent e) {
		Player p = e.getPlayer();
		String world = e.getTo().getWorld().getName();
		if(Files.getConfig().isEnabled("UseWorldSystem")) {
			// Teleports into any world on the player's stored list pass without further checks.
			if(!Files.getUsers(p.getName()).getWorlds(p.getName()).contains(world)) {
				// The three exempt world names are compared case-insensitively.
				if(!world.equalsIgnoreCase("lobby") && !world.equalsIgnoreCase("plot") && !world.equalsIgnoreCase("bewerbung")) {
					if(!p.hasPermission(Variables.permission + "teleport.bypass")) {
						e.setCancelled(true);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onPhysics(BlockPhysicsEvent e) {
		if(Files.getConfig().isEnabled("UseWorldSystem")) {
			// Cancelling physics updates keeps blocks in place while gravity is off for that
			// world.
			if(!Files.getWorldSystem().isGravityOn(e.getBlock().getWorld().getName())) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent e) {
		if(Files.getConfig().isEnabled("UseWorldSystem")) {
			if(!Files.getWorldSystem().isGravityOn(e.getBlock().getWorld().getName())) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onFade(BlockFadeEvent e) {
		if(Files.getConfig().isEnabled("UseWorldSystem")) {
			if(!Files.getWorldSystem().isGravityOn(e.getBlock().getWorld().getName())) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		if(Files.getConfig().isEnabled("UseWorldSystem")) {
			Player p = (Player) e.getWhoClicked();
			if(p.getOpenInventory().getTopInventory().getTitle().contains("§3WorldSystem")) {
				if(p.hasPermission(Variables.permission + "World")) {
					if(e.getCurrentItem() != null) {
						if(e.getCurrentItem().getItemMeta() != null) {
							if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
								// Drops a two-character prefix from the item name to get the world
								// name.
								String world = e.getCurrentItem().getItemMeta().getDisplayName().substring(2, e.getCurrentItem().getItemMeta().getDisplayName().length());
								if(world.equalsIgnoreCase("Next Page")) {
									Files.getWorldSystem().openBravizoPage2(p);
								} else if(!Files.getUsers(p.getName()).getWorlds(p.getName()).contains(world) && !p.hasPermission(Variables.permission + "world.joinall")) {
									p.closeInventory();
									p.sendMessage(Messages.get(p, "noPermWorld"));
								} else if(Multiverse.get().getMVWorldManager().getUnloadedWorlds().contains(world)) {
									if(Files.getLocationz().getLoc(false, world) == null) {
										Multiverse.get().getMVWorldManager().loadWorld(world);
										p.teleport(new Location(Bukkit.getWorld(world), 0, 80, 0));
									} else {
										Bukkit.createWorld(new WorldCreator(world));
										p.teleport(Files.getLocationz().getLoc(false, world));
									}
								} else {
									// For a world that is already loaded, Bukkit.createWorld
									// returns it; the saved location wins, otherwise (0, 80, 0) is
									// used.
									if(Files.getLocationz().getLoc(false, world) == null) {
										Bukkit.createWorld(new WorldCreator(world));
										p.teleport(new Location(Bukkit.getWorld(world), 0, 80, 0));
									} else {
										Bukkit.createWorld(new WorldCreator(world));
										p.teleport(Files.getLocationz().getLoc(false, world));
									}
								}
							}
						}
					}
					// Cancelled for every click in the menu, with or without the permission.
					e.setCancelled(true);
				} else {
					e.setCancelled(true);
					p.sendMessage(Messages.get(p, "noPermission"));
				}
			}
		}
	}

}
