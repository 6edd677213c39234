/*
 * Handles a plant-placing tool and its settings menu for each player, keyed by player name. Clicks
 * in the plants menu step one of the player's plant indices in PlantsInventory.plants, or toggle
 * the player's name in Plants.dir or Plants.random. Interacting while holding the tool places a
 * column of plant blocks through Nophysics.setBlocks, taking each block from
 * PlantsToStack.getStacks and recording each visited cell with UndoManager. Physics updates on
 * several plant materials are cancelled while the feature is enabled. The tool only places
 * anything once the player has an entry in PlantsInventory.plants; otherwise the player gets the
 * "noPlants" message.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Plants;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Plants.PlantsToStack;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;
import de.Bravizo.Methods.Inventories.PlantsInventory;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlantsListener implements Listener {
	
	
	/**
	 * The menu is recognised only by its title, ignoring case. State changes only for clicks
	 * inside the top inventory, by raw slot below its size, on an item that has a display name.
	 * Slots 6, 15, 24, 33, 42 and 51 raise entries 0 to 5 by one; slots 5, 14, 23, 32, 41 and 50
	 * lower them. Each pair sits 9 slots lower than the one before it.
	 */
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// The cast expects the clicker to be a Player.
		Player p = (Player) e.getWhoClicked();
		if(p.getOpenInventory().getTopInventory().getTitle().equalsIgnoreCase("§3BravizoTools Plants")) {
			if(p.hasPermission(Variables.permission + "Plants")) {
				if(e.getCurrentItem() != null && e.getRawSlot() < e.getView().getTopInventory().getSize() && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
					// Filled only when a stepping slot matches, as a copy of the player's list
					// with one entry changed; the other branches leave it unused.
					ArrayList<Integer> list = new ArrayList<Integer>();
					if(e.getSlot() == 6) {
						// Requires an entry for the player's name in PlantsInventory.plants.
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 0) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) + 1;
								// Values wrap within 0..26. For example, 26 + 1 gives 27, which
								// becomes 0.
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						// Replaces the player's list with the rebuilt copy instead of editing the
						// old list in place.
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 15) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 1) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) + 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 24) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 2) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) + 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 33) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 3) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) + 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 42) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 4) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) + 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 51) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 5) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) + 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 5) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 0) {
								// Lowering wraps the other way: 0 - 1 gives -1, which becomes 26.
								int plant = PlantsInventory.plants.get(p.getName()).get(i) - 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 14) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 1) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) - 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 23) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 2) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) - 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 32) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 3) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) - 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 41) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 4) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) - 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 50) {
						for(int i = 0; i < PlantsInventory.plants.get(p.getName()).size(); i++) {
							if(i == 5) {
								int plant = PlantsInventory.plants.get(p.getName()).get(i) - 1;
								if(plant > 26)
									plant = 0;
								else if(plant < 0)
									plant = 26;
								
								list.add(plant);
							}else {
								list.add(PlantsInventory.plants.get(p.getName()).get(i));
							}
						}
						PlantsInventory.plants.put(p.getName(), list);
					}else if(e.getSlot() == 45) {
						// Toggles the player's name in Plants.dir, which switches placement from
						// upward to downward in onClick.
						if(Plants.dir.contains(p.getName())) {
							Plants.dir.remove(p.getName());
						}else {
							Plants.dir.add(p.getName());
						}
					}else if(e.getSlot() == 36) {
						// Toggles the player's name in Plants.random, which makes onClick place a
						// random number of blocks.
						if(Plants.random.contains(p.getName())) {
							Plants.random.remove(p.getName());
						}else {
							Plants.random.add(p.getName());
						}
					}
					// The menu is redrawn after every click on a named item in it, including slots
					// that change nothing.
					PlantsInventory.update(p, p.getOpenInventory().getTopInventory());
				}
				// Every click in this menu by a player with the permission is cancelled, including
				// clicks outside the item check, so items cannot be moved in or out.
				e.setCancelled(true);
			}else {
				p.sendMessage(Messages.get(p, "noPermission"));
			}
		}
	}
	
	/**
	 * Runs only when "Command.Plants" is enabled in the config. The held item is recognised by a
	 * display name containing the tool marker. Both click branches use the same loop, and they
	 * differ only in their start cell and in where addUndo sits.
	 */
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(Files.getConfig().isEnabled("Command.Plants")) {
			Player p = e.getPlayer();
			if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName() && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3PlantTool")) {
				if(p.hasPermission(Variables.permission + "Plants")) {
					if(PlantsInventory.plants.containsKey(p.getName())) {
						// Called once for each use of the tool, before any of the per-cell addUndo
						// calls below.
						UndoManager.countUndo(p);
						if(e.getClickedBlock() == null) {
							// With no clicked block, the player's target block up to 100 blocks
							// away is used, then the cell one above it. The null cast selects the
							// Set<Material> overload.
							Block b = p.getTargetBlock((Set<Material>) null, 100).getLocation().add(0.0, 1.0, 0.0).getBlock();
							// With random left at -1, the loop runs i = 5 down to 0, six
							// placements. In random mode nextInt(6) - 1 gives -1..4. For example,
							// 2 runs i = 5, 4, 3, three placements.
							int random = -1;
							if(Plants.random.contains(p.getName())) {
								random = new Random().nextInt(6) - 1;
							}
							if(b != null) {
								if(!Plants.dir.contains(p.getName())) {
									// Upward mode starts at the cell above the target block.
									Location loc = b.getLocation();
									// The location moves only after a placement. When a cell is
									// neither air nor in the mask, loc stays put, and the
									// remaining iterations keep testing that same cell, so the
									// column stops at the first blocked cell.
									for(int i = 5; i > random; i--) {
										// The block's type and data are wrapped in a one-item
										// stack, so they can be looked up in the player's brush
										// mask list with contains.
										ItemStack stack = new ItemStack(loc.getBlock().getType(), 1, loc.getBlock().getData());
										if(PlantsInventory.brushMask.containsKey(p.getName())) {
											UndoManager.addUndo(p, loc.getBlock());
											// With a mask, cells whose block is in the mask are
											// overwritten. Cells that are air are filled as well.
											if(PlantsInventory.brushMask.get(p.getName()).contains(stack)) {
												// getStacks is called with the loop index, so each
												// height in the column uses the stack for index i,
												// from 5 downward.
												Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
												loc.add(0.0, 1.0, 0.0);
											}else {
												if(stack.getType() == Material.AIR) {
													Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
													loc.add(0.0, 1.0, 0.0);
												}
											}
										}else {
											UndoManager.addUndo(p, loc.getBlock());
											if(stack.getType() == Material.AIR) {
												Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
												loc.add(0.0, 1.0, 0.0);
											}
										}
									}
								}else {
									// Downward mode starts one cell below the target block. For
									// example, a target at y = 64 gives b at y = 65 and a start at
									// y = 63, and the column then grows downward.
									Location loc = b.getLocation().subtract(0.0, 2.0, 0.0);
									for(int i = 5; i > random; i--) {
										ItemStack stack = new ItemStack(loc.getBlock().getType(), 1, loc.getBlock().getData());
										if(PlantsInventory.brushMask.containsKey(p.getName())) {
											UndoManager.addUndo(p, loc.getBlock());
											if(PlantsInventory.brushMask.get(p.getName()).contains(stack)) {
												Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
												loc.subtract(0.0, 1.0, 0.0);
											}else {
												if(stack.getType() == Material.AIR) {
													Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
													loc.subtract(0.0, 1.0, 0.0);
												}
											}
										}else {
											UndoManager.addUndo(p, loc.getBlock());
											if(stack.getType() == Material.AIR) {
												Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
												loc.subtract(0.0, 1.0, 0.0);
											}
										}
									}
								}
								// The interaction is cancelled here only when a start cell was
								// found.
								e.setCancelled(true);
							}
						}else {
							// Same placement as above, but anchored on the clicked block. Here
							// addUndo runs before the cell is read, in both the masked and
							// unmasked cases.
							int random = -1;
							if(Plants.random.contains(p.getName())) {
								random = new Random().nextInt(6) - 1;
							}
							if(!Plants.dir.contains(p.getName())) {
								// Upward mode starts directly above the clicked block.
								Location loc = e.getClickedBlock().getLocation().add(0.0, 1.0, 0.0);
								for(int i = 5; i > random; i--) {
									UndoManager.addUndo(p, loc.getBlock());
									ItemStack stack = new ItemStack(loc.getBlock().getType(), 1, loc.getBlock().getData());
									if(PlantsInventory.brushMask.containsKey(p.getName())) {
										if(PlantsInventory.brushMask.get(p.getName()).contains(stack)) {
											Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
											loc.add(0.0, 1.0, 0.0);
										}else {
											if(stack.getType() == Material.AIR) {
												Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
												loc.add(0.0, 1.0, 0.0);
											}
										}
									}else {
										if(stack.getType() == Material.AIR) {
											Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
											loc.add(0.0, 1.0, 0.0);
										}
									}
								}
							}else {
								// Downward mode starts directly below the clicked block.
								Location loc = e.getClickedBlock().getLocation().subtract(0.0, 1.0, 0.0);
								for(int i = 5; i > random; i--) {
									UndoManager.addUndo(p, loc.getBlock());
									ItemStack stack = new ItemStack(loc.getBlock().getType(), 1, loc.getBlock().getData());
									if(PlantsInventory.brushMask.containsKey(p.getName())) {
										if(PlantsInventory.brushMask.get(p.getName()).contains(stack)) {
											Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
											loc.subtract(0.0, 1.0, 0.0);
										}else {
											if(stack.getType() == Material.AIR) {
												Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
												loc.subtract(0.0, 1.0, 0.0);
											}
										}
									}else {
										if(stack.getType() == Material.AIR) {
											Nophysics.setBlocks(loc.getBlock(), PlantsToStack.getStacks(p, i).getTypeId(), (byte) PlantsToStack.getStacks(p, i).getDurability(),  false);
											loc.subtract(0.0, 1.0, 0.0);
										}
									}
								}
							}
							// Cancelled after a clicked-block placement, so the click itself does
							// not also act on the world.
							e.setCancelled(true);
						}
					}else {
						// Sent when the player has never been given plant settings.
						p.sendMessage(Messages.get(p, "noPlants"));
					}
				}else {
					p.sendMessage(Messages.get(p, "noPermission"));
				}
			}
		}
	}
	
	/**
	 * While "Command.Plants" is enabled, physics updates are cancelled for every block of these
	 * materials in any world, not only for blocks placed by the tool.
	 */
	@EventHandler
	public void onPhysics(BlockPhysicsEvent e) {
		if(Files.getConfig().isEnabled("Command.Plants")) {
			if(e.getBlock().getType() == Material.DOUBLE_PLANT
					|| e.getBlock().getType() == Material.RED_MUSHROOM
					|| e.getBlock().getType() == Material.BROWN_MUSHROOM
					|| e.getBlock().getType() == Material.RED_ROSE
					|| e.getBlock().getType() == Material.YELLOW_FLOWER
					|| e.getBlock().getType() == Material.SAPLING
					|| e.getBlock().getType() == Material.LONG_GRASS) {
				e.setCancelled(true);
			}
		}
	}

}
