/*
 * When the config enables the door system, lets permitted players change doors by right-clicking
 * one with a matching door item in the main hand. An iron door item works on iron doors, and any
 * of the six wooden door items works on any of the six wooden door blocks. A plain click moves the
 * lower half's data one step through a four-state cycle. A sneaking click writes a door block
 * carrying the lower half's data into the position above it. Both kinds of click cancel the
 * default handling, and a second handler cancels physics for every door block while the feature is
 * on.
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
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class Doors implements Listener {
	
	/**
	 * The checks run in order: config flag, clicked block, hand, action, held item, block type,
	 * permission. Any check that fails before the permission test returns without cancelling, so
	 * the click is handled normally.
	 */
	@EventHandler
	public void onClickIronDoor(PlayerInteractEvent e) {
		if(Files.getConfig().isEnabled("UseDoorSystem")) {
			
			Player p = e.getPlayer();
			Block b = e.getClickedBlock();
			
			// A click with no block, such as a right-click on air, gives null here, and returning
			// avoids calling getType on null.
			if(b == null)
				return;
			
			// Interact events also fire for the off hand, so handling only HAND keeps one click
			// from advancing the state twice.
			if(e.getHand() == EquipmentSlot.HAND) {
				if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					//Only act if a door item is clicked on a door of the same kind
					if(p.getInventory().getItemInMainHand() != null) {
						// An iron door item on a block that is not an iron door does nothing here;
						// any other item goes on to the wooden-door branch.
						if(p.getInventory().getItemInMainHand().getType() == Material.IRON_DOOR) {
							if(b.getType() == Material.IRON_DOOR_BLOCK) {
								// Without the permission the player gets the noPermission message,
								// and the event is left uncancelled.
								if(p.hasPermission(Variables.permission + "Doors")) {
									//Normal click
									if(!p.isSneaking()) {
										//Switch the data of the lower door half to the next state
										if(b.getData() == 8 || b.getData() == 9) {
											//Upper half clicked, use the lower half
											b = b.getLocation().subtract(0, 1, 0).getBlock();
											// After moving down, the block must still be an iron
											// door; otherwise nothing changes, but the click is
											// still cancelled below.
											if(b.getType() == Material.IRON_DOOR_BLOCK) {
												// Data 0–3 moves up by one and 3 wraps to 0; data
												// 4–7 drops to 0–3 (4→0, 5→1, 6→2, 7→3). For
												// example, 6 becomes 2 and then 3 on the next click.
												// Any other value is left as it is. The fixed type
												// id 71 is written along with the new data.
												if(b.getData() == 0 || b.getData() == 5) {
													b.setTypeIdAndData(71, (byte) 1, true);
												} else {
													if(b.getData() == 1 || b.getData() == 6) {
														b.setTypeIdAndData(71, (byte) 2, true);
													} else {
														if(b.getData() == 2 || b.getData() == 7) {
															b.setTypeIdAndData(71, (byte) 3, true);
														} else {
															if(b.getData() == 3 || b.getData() == 4) {
																b.setTypeIdAndData(71, (byte) 0, true);
															}
														}
													}
												}
											}
										}	else {
											// A lower half that was clicked directly gets the same
											// mapping. Upper-half values other than 8 and 9 also
											// land here, match no case and stay unchanged.
											if(b.getData() == 0 || b.getData() == 5) {
												b.setTypeIdAndData(71, (byte) 1, true);
											} else {
												if(b.getData() == 1 || b.getData() == 6) {
													b.setTypeIdAndData(71, (byte) 2, true);
												} else {
													if(b.getData() == 2 || b.getData() == 7) {
														b.setTypeIdAndData(71, (byte) 3, true);
													} else {
														if(b.getData() == 3 || b.getData() == 4) {
															b.setTypeIdAndData(71, (byte) 0, true);
														}
													}
												}
											}
										}
									} else {
										//Sneak click
										//Put a door block with the lower half's data above the clicked block
										if(b.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR || (b.getLocation().add(0, 1, 0).getBlock().getType() == Material.IRON_DOOR_BLOCK)) {
											// The air-or-iron-door test looked above the clicked
											// block before this step; once b moves down, the block
											// written above it is the clicked upper half itself.
											if(b.getData() == 8 || b.getData() == 9) {
												//Upper half clicked, use the lower half
												b = b.getLocation().subtract(0, 1, 0).getBlock();
												if(b.getType() == Material.IRON_DOOR_BLOCK) {
													// Only lower-half data 0–3 is copied, with the value
													// kept. A lower half with data 4–7 gets nothing
													// written above it. Whatever is in the target is
													// overwritten.
													if(b.getData() == 0) {
														b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 0, true);
													} else {
														if(b.getData() == 1) {
															b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 1, true);
														} else {
															if(b.getData() == 2) {
																b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 2, true);
															} else {
																if(b.getData() == 3) {
																	b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 3, true);
																}
															}
														}
													}
												}
											} else {
												// For a lower half clicked directly, the target
												// above already passed the air-or-iron-door test,
												// and the same 0–3 copy applies.
												if(b.getData() == 0) {
													b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 0, true);
												} else {
													if(b.getData() == 1) {
														b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 1, true);
													} else {
														if(b.getData() == 2) {
															b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 2, true);
														} else {
															if(b.getData() == 3) {
																b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(71, (byte) 3, true);
															}
														}
													}
												}
											}
										}
									}
									// Reached on every permitted iron click, whatever the data, so
									// the default handling is suppressed even when no state
									// changed.
									e.setCancelled(true);
								} else {
									p.sendMessage(Messages.get(p, "noPermission"));
								}
							}
						} else {
							// All six wooden door items are accepted here.
							if(p.getInventory().getItemInMainHand().getType() == Material.ACACIA_DOOR_ITEM || p.getInventory().getItemInMainHand().getType() == Material.BIRCH_DOOR_ITEM || p.getInventory().getItemInMainHand().getType() == Material.DARK_OAK_DOOR_ITEM || p.getInventory().getItemInMainHand().getType() == Material.JUNGLE_DOOR_ITEM || p.getInventory().getItemInMainHand().getType() == Material.SPRUCE_DOOR_ITEM || p.getInventory().getItemInMainHand().getType() == Material.WOOD_DOOR) {
								// The door's wood kind need not match the item; a birch door item
								// works on a spruce door.
								if(b.getType() == Material.ACACIA_DOOR || b.getType() == Material.BIRCH_DOOR || b.getType() == Material.DARK_OAK_DOOR || b.getType() == Material.JUNGLE_DOOR || b.getType() == Material.SPRUCE_DOOR || b.getType() == Material.WOODEN_DOOR) {
									// This uses the same permission node as iron doors, with the
									// same message and no cancel when it is missing.
									if(p.hasPermission(Variables.permission + "Doors")) {
										//Normal click
										if(!p.isSneaking()) {
											//Switch the data of the lower door half to the next state
											if(b.getData() == 8 || b.getData() == 9) {
												//Upper half clicked, use the lower half
												b = b.getLocation().subtract(0, 1, 0).getBlock();
												// The lower half must be any wooden door, not only
												// the kind of the clicked upper half.
												if(b.getType() == Material.ACACIA_DOOR || b.getType() == Material.BIRCH_DOOR || b.getType() == Material.DARK_OAK_DOOR || b.getType() == Material.JUNGLE_DOOR || b.getType() == Material.SPRUCE_DOOR || b.getType() == Material.WOODEN_DOOR) {
													if(b.getData() == 0 || b.getData() == 5) {
														// This is the same cycle as the iron branch, but
														// b.getTypeId() is written back so the door keeps
														// its own wood kind.
														b.setTypeIdAndData(b.getTypeId(), (byte) 1, true);
													} else {
														if(b.getData() == 1 || b.getData() == 6) {
															b.setTypeIdAndData(b.getTypeId(), (byte) 2, true);
														} else {
															if(b.getData() == 2 || b.getData() == 7) {
																b.setTypeIdAndData(b.getTypeId(), (byte) 3, true);
															} else {
																if(b.getData() == 3 || b.getData() == 4) {
																	b.setTypeIdAndData(b.getTypeId(), (byte) 0, true);
																}
															}
														}
													}
												}
											}	else {
												// A lower half clicked directly gets the same
												// mapping; data outside 0–7 is left unchanged.
												if(b.getData() == 0 || b.getData() == 5) {
													b.setTypeIdAndData(b.getTypeId(), (byte) 1, true);
												} else {
													if(b.getData() == 1 || b.getData() == 6) {
														b.setTypeIdAndData(b.getTypeId(), (byte) 2, true);
													} else {
														if(b.getData() == 2 || b.getData() == 7) {
															b.setTypeIdAndData(b.getTypeId(), (byte) 3, true);
														} else {
															if(b.getData() == 3 || b.getData() == 4) {
																b.setTypeIdAndData(b.getTypeId(), (byte) 0, true);
															}
														}
													}
												}
											}
										} else {
											//Sneak click
											//Put a door block with the lower half's data above the clicked block
											if(b.getLocation().add(0, 1, 0).getBlock().getType() == Material.AIR || (b.getLocation().add(0, 1, 0).getBlock().getType() == Material.ACACIA_DOOR || b.getLocation().add(0, 1, 0).getBlock().getType() == Material.BIRCH_DOOR || b.getLocation().add(0, 1, 0).getBlock().getType() == Material.DARK_OAK_DOOR || b.getLocation().add(0, 1, 0).getBlock().getType() == Material.JUNGLE_DOOR || b.getLocation().add(0, 1, 0).getBlock().getType() == Material.SPRUCE_DOOR || b.getLocation().add(0, 1, 0).getBlock().getType() == Material.WOODEN_DOOR)) {
												// The block above the clicked one may be air or any
												// wooden door, so a door of another wood kind there
												// can be overwritten.
												if(b.getData() == 8 || b.getData() == 9) {
													//Upper half clicked, use the lower half
													b = b.getLocation().subtract(0, 1, 0).getBlock();
													if(b.getType() == Material.ACACIA_DOOR || b.getType() == Material.BIRCH_DOOR || b.getType() == Material.DARK_OAK_DOOR || b.getType() == Material.JUNGLE_DOOR || b.getType() == Material.SPRUCE_DOOR || b.getType() == Material.WOODEN_DOOR) {
														if(b.getData() == 0) {
															// The lower half's own type id is written above it,
															// so the result always takes the lower half's wood
															// kind and its data 0–3.
															b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 0, true);
														} else {
															if(b.getData() == 1) {
																b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 1, true);
															} else {
																if(b.getData() == 2) {
																	b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 2, true);
																} else {
																	if(b.getData() == 3) {
																		b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 3, true);
																	}
																}
															}
														}
													}
												} else {
													// A lower half clicked directly is copied the same
													// way; data 4–7 writes nothing.
													if(b.getData() == 0) {
														b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 0, true);
													} else {
														if(b.getData() == 1) {
															b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 1, true);
														} else {
															if(b.getData() == 2) {
																b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 2, true);
															} else {
																if(b.getData() == 3) {
																	b.getLocation().add(0, 1, 0).getBlock().setTypeIdAndData(b.getTypeId(), (byte) 3, true);
																}
															}
														}
													}
												}
											}
										}
										// Cancelled for every permitted wooden click, even when no
										// block changed.
										e.setCancelled(true);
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
	}
	
	/**
	 * Cancels physics for iron doors and all six wooden door blocks whenever the flag is on. This
	 * covers every door, not only ones this listener edited, so neighbour updates do not act on
	 * the halves it wrote.
	 */
	@EventHandler
	public void onPhysics(BlockPhysicsEvent e) {
		if(Files.getConfig().isEnabled("UseDoorSystem")) {
			if(e.getBlock().getType() == Material.IRON_DOOR_BLOCK || e.getBlock().getType() == Material.ACACIA_DOOR || e.getBlock().getType() == Material.BIRCH_DOOR || e.getBlock().getType() == Material.DARK_OAK_DOOR || e.getBlock().getType() == Material.JUNGLE_DOOR || e.getBlock().getType() == Material.SPRUCE_DOOR || e.getBlock().getType() == Material.WOODEN_DOOR)
				e.setCancelled(true);		
		}
	}

}
