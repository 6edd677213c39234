/*
 * Handles a tree-brush tool for players when the config enables "UseTreeSystem". A click in the
 * "§3TreeSystem" menu, or a right-click on a sign whose second line holds the localised
 * "sign1Trees" text, gives a "§3Treetool" spectral arrow that carries a tree name. Using that tool
 * picks a random stored session for the name and pastes it near the block the player looks at. The
 * player's rotation and y-offset settings are read from maps in Trees. Breaking a standing tree
 * sign needs sneaking plus the create permission.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Trees;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Trees.TreeManager;
import de.Bravizo.Manager.Trees.TreeSession;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.System.TreeSystem;

import java.util.Random;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class TreesListener implements Listener {
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		if(Files.getConfig().isEnabled("UseTreeSystem")) {
			Player p = (Player) e.getWhoClicked();
			// The menu is recognised only by its title, so any open inventory whose title contains
			// this text is handled here.
			if(p.getOpenInventory().getTopInventory().getTitle().contains("§3TreeSystem")) {
				if(p.hasPermission(Variables.permission + "Trees")) {
					// A raw slot below the top inventory's size means the click hit the menu
					// itself, not the player's own inventory below it.
					if(e.getCurrentItem() != null && e.getRawSlot() < e.getView().getTopInventory().getSize()) {
						if(e.getCurrentItem().getItemMeta() != null) {
							if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
								// Drops the first two characters of the display name, so a name
								// like "§aOak" becomes "Oak".
								String tree = e.getCurrentItem().getItemMeta().getDisplayName().substring(2, e.getCurrentItem().getItemMeta().getDisplayName().length());
								if(tree.equalsIgnoreCase("Next Page")) {
									TreeSystem.openTrees2(p);
								} else {
									// Names containing "pack-" are stored with a "PACKAGES/"
									// prefix; onClick later looks trees up by the tool's first
									// lore line.
									if(!tree.contains("pack-")) {
										// An occupied main hand keeps its item and the tool goes
										// into the inventory; an empty or air hand receives the
										// tool directly.
										if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
											p.getInventory().addItem(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", tree));
										} else {
											p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", tree));
										}
									} else {
										if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
											p.getInventory().addItem(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", "PACKAGES/" + tree));
										} else {
											p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", "PACKAGES/" + tree));
										}
									}
									p.sendMessage(Messages.get(p, "brushTrees"));
									p.closeInventory();
								}
							}
						}
					}
					// Every click in the menu is cancelled, even on empty slots, so its items
					// cannot be taken out. Without the permission it is cancelled too.
					e.setCancelled(true);
				} else {
					e.setCancelled(true);
					p.sendMessage(Messages.get(p, "noPermission"));
				}
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if(Files.getConfig().isEnabled("UseTreeSystem")) {
			Player p = e.getPlayer();
			// Only standing sign posts are checked here.
			if(e.getBlock().getType() == Material.SIGN_POST) {
				BlockState state = e.getBlock().getState();
				if(state instanceof Sign) {
					Sign sign = (Sign) e.getBlock().getState();
					if(sign.getLine(1).contains(Messages.get(p, "sign1Trees"))) {
						// Breaking a tree sign without sneaking is always refused; sneaking
						// players still need the create permission.
						if(!p.isSneaking()) {
							p.sendMessage(Messages.get(p, "destroyTrees"));
							e.setCancelled(true);
						} else {
							if(!p.hasPermission(Variables.permission + "Trees.create")) {
								p.sendMessage(Messages.get(p, "noPermission"));
								e.setCancelled(true);
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(Files.getConfig().isEnabled("UseTreeSystem")) {
			Player p = e.getPlayer();
			// Only the main-hand event is handled, so the off-hand copy of each interaction does
			// nothing here.
			if(e.getHand() == EquipmentSlot.HAND) {
				// Trees brushen
				if(p.getInventory().getItemInMainHand() != null) {
					if(p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName() != null) {
						if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Treetool")) {
							if(p.hasPermission(Variables.permission + "Trees")) {
								// Versuchen zu brushen
								if(TreeManager.getTreeAmount(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0)) > 0) {
									// Picks an index from 0 to amount minus one; with 3 stored
									// trees it is 0, 1 or 2.
									int random = new Random().nextInt(TreeManager.getTreeAmount(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0)));
									// Sessions sind gut verfügbar
									if(TreeSession.loadSession(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0), random) != null) {
										// Das ist der Ort den der Spieler anschaut
										Location pasteLoc = e.getPlayer().getTargetBlock((Set<Material>) null, 150).getLocation().add(-25, 1, -25);
										// Rotation defaults to on the first time a player uses the
										// tool.
										if(!Trees.rotation.containsKey(p.getName())) {
											Trees.rotation.put(p.getName(), true);
										}
										// Spezifische y-Koordinate?
										if(Trees.yOffset.containsKey(p.getName())) {
											// The player's stored y-offset shifts the origin
											// further; a value of 3 turns y 65 into 68.
											pasteLoc = pasteLoc.add(0, Trees.yOffset.get(p.getName()), 0);
											// Rotieren?
											if(Trees.rotation.get(p.getName())) {
												TreeSession.pasteSession(p, TreeSession.loadSession(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0), random), pasteLoc, true);
											} else {
												TreeSession.pasteSession(p, TreeSession.loadSession(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0), random), pasteLoc, false);
											}
										} else {
											// Rotieren?
											if(Trees.rotation.get(p.getName())) {
												TreeSession.pasteSession(p, TreeSession.loadSession(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0), random), pasteLoc, true);
											} else {
												TreeSession.pasteSession(p, TreeSession.loadSession(p.getInventory().getItemInMainHand().getItemMeta().getLore().get(0), random), pasteLoc, false);
											}
										}
									} else {
										// When no session loads for that index, the player only
										// gets a hint to the help command.
										p.sendMessage(Messages.get(p, "prefix") + "/trees help");
									}
									// Event canceln
									e.setCancelled(true);
								} else {
									// With no trees for the name the event is not cancelled.
									p.sendMessage(Messages.get(p, "noTrees"));
								}
							} else {
								p.sendMessage(Messages.get(p, "noPermission"));
							}
						}
					}
				}
				// Trees erhalten
				if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					BlockState state = e.getClickedBlock().getState();
					if(state instanceof Sign) {
						Sign sign = (Sign) e.getClickedBlock().getState();
						if(sign.getLine(1).contains(Messages.get(p, "sign1Trees"))) {
							if(p.hasPermission(Variables.permission + "Trees")) {
								if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
									// The sign's first line becomes the tree name on the tool.
									p.getInventory().addItem(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", sign.getLine(0)));
								} else {
									p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", sign.getLine(0)));
								}
								p.sendMessage(Messages.get(p, "brushTrees"));
							} else {
								p.sendMessage(Messages.get(p, "noPermission"));
							}
						}
					}
				}
			}
		}
	}

}
