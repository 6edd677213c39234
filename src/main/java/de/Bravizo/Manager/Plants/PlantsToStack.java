/*
 * Turns a per-player numeric plant code, stored in PlantsInventory.plants under the player's name,
 * into the item stack for one slot. The value at the slot is compared with the codes 0 to 26 in
 * turn. The first match returns a new ItemStack whose material and damage value pick the plant
 * variant. A player with no entry, or a code with no match, gets a single air item.
 */
package de.Bravizo.Manager.Plants;

import de.Bravizo.Methods.Inventories.PlantsInventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlantsToStack {

	/**
	 * The ItemStack constructor that takes a short damage value is deprecated in Bukkit, so the
	 * warning is suppressed here.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack getStacks(Player p, int slot) {
		// Entries are matched by player name, not UUID, so the map must be filled under
		// p.getName() for a lookup to succeed.
		if (PlantsInventory.plants.containsKey(p.getName())) {
			if (PlantsInventory.plants.get(p.getName()).get(slot) == 0) {
				// Code 0 returns air with amount 0, while both fallbacks at the end return air
				// with amount 1.
				return new ItemStack(Material.AIR, 0);
			} else {
				if (PlantsInventory.plants.get(p.getName()).get(slot) == 1) {
					// Codes do not follow the damage values in order: code 1 gives DOUBLE_PLANT
					// data 2, code 2 gives data 3 and code 3 gives data 1. A new plant therefore
					// has to be placed by its code, not by its data value.
					return new ItemStack(Material.DOUBLE_PLANT, 1, (short) 2);
				} else {
					if (PlantsInventory.plants.get(p.getName()).get(slot) == 2) {
						return new ItemStack(Material.DOUBLE_PLANT, 1, (short) 3);
					} else {
						if (PlantsInventory.plants.get(p.getName()).get(slot) == 3) {
							return new ItemStack(Material.DOUBLE_PLANT, 1, (short) 1);
						} else {
							if (PlantsInventory.plants.get(p.getName()).get(slot) == 4) {
								return new ItemStack(Material.DOUBLE_PLANT, 1, (short) 4);
							} else {
								if (PlantsInventory.plants.get(p.getName()).get(slot) == 5) {
									return new ItemStack(Material.DOUBLE_PLANT, 1, (short) 5);
								} else {
									if (PlantsInventory.plants.get(p.getName()).get(slot) == 6) {
										// Code 6 switches to LONG_GRASS in the middle of the
										// DOUBLE_PLANT run; code 7 goes back to DOUBLE_PLANT with
										// data 10, and code 8 with data 0.
										return new ItemStack(Material.LONG_GRASS, 1, (short) 1);
									} else {
										if (PlantsInventory.plants.get(p.getName()).get(slot) == 7) {
											return new ItemStack(Material.DOUBLE_PLANT, 1, (short) 10);
										} else {
											if (PlantsInventory.plants.get(p.getName()).get(slot) == 8) {
												return new ItemStack(Material.DOUBLE_PLANT, 1, (short) 0);
											} else {
												if (PlantsInventory.plants.get(p.getName()).get(slot) == 9) {
													// Codes 9 to 14 map to SAPLING data 0 to 5, so data
													// = code - 9; for example, code 12 yields data 3.
													return new ItemStack(Material.SAPLING, 1, (short) 0);
												} else {
													if (PlantsInventory.plants.get(p.getName()).get(slot) == 10) {
														return new ItemStack(Material.SAPLING, 1, (short) 1);
													} else {
														if (PlantsInventory.plants.get(p.getName()).get(slot) == 11) {
															return new ItemStack(Material.SAPLING, 1, (short) 2);
														} else {
															if (PlantsInventory.plants.get(p.getName()).get(slot) == 12) {
																return new ItemStack(Material.SAPLING, 1, (short) 3);
															} else {
																if (PlantsInventory.plants.get(p.getName()).get(slot) == 13) {
																	return new ItemStack(Material.SAPLING, 1, (short) 4);
																} else {
																	if (PlantsInventory.plants.get(p.getName()).get(slot) == 14) {
																		return new ItemStack(Material.SAPLING, 1, (short) 5);
																	} else {
																		if (PlantsInventory.plants.get(p.getName()).get(slot) == 15) {
																			// Code 15 is YELLOW_FLOWER, and codes 16 to 24 map
																			// to RED_ROSE data 0 to 8, so data = code - 16; for
																			// example, code 20 gives data 4.
																			return new ItemStack(Material.YELLOW_FLOWER, 1, (short) 0);
																		} else {
																			if (PlantsInventory.plants.get(p.getName()).get(slot) == 16) {
																				return new ItemStack(Material.RED_ROSE, 1, (short) 0);
																			} else {
																				if (PlantsInventory.plants.get(p.getName()).get(slot) == 17) {
																					return new ItemStack(Material.RED_ROSE, 1, (short) 1);
																				} else {
																					if (PlantsInventory.plants.get(p.getName()).get(slot) == 18) {
																						return new ItemStack(Material.RED_ROSE, 1, (short) 2);
																					} else {
																						if (PlantsInventory.plants.get(p.getName()).get(slot) == 19) {
																							return new ItemStack(Material.RED_ROSE, 1, (short) 3);
																						} else {
																							if (PlantsInventory.plants.get(p.getName()).get(slot) == 20) {
																								return new ItemStack(Material.RED_ROSE, 1, (short) 4);
																							} else {
																								if (PlantsInventory.plants.get(p.getName()).get(slot) == 21) {
																									return new ItemStack(Material.RED_ROSE, 1, (short) 5);
																								} else {
																									if (PlantsInventory.plants.get(p.getName()).get(slot) == 22) {
																										return new ItemStack(Material.RED_ROSE, 1, (short) 6);
																									} else {
																										if (PlantsInventory.plants.get(p.getName()).get(slot) == 23) {
																											return new ItemStack(Material.RED_ROSE, 1, (short) 7);
																										} else {
																											if (PlantsInventory.plants.get(p.getName()).get(slot) == 24) {
																												return new ItemStack(Material.RED_ROSE, 1, (short) 8);
																											} else {
																												if (PlantsInventory.plants.get(p.getName()).get(slot) == 25) {
																													// Codes 25 and 26 give the two mushroom materials
																													// with data 0, and 26 is the highest code handled.
																													return new ItemStack(Material.BROWN_MUSHROOM, 1, (short) 0);
																												} else {
																													if (PlantsInventory.plants.get(p.getName()).get(slot) == 26) {
																														return new ItemStack(Material.RED_MUSHROOM, 1, (short) 0);
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// A player missing from the map never reaches the slot lookup and gets one air item.
			return new ItemStack(Material.AIR, 1, (short) 0);
		}
		// Reached for any code below 0 or above 26, which yields the same one-item air stack as a
		// missing player.
		return new ItemStack(Material.AIR, 1, (short) 0);
	}
}
