/*
 * Goes through every block that GradientBrush.getNearbyBlocks returns around loc. Depending on
 * mode, it either swaps matching blocks for another type and data, or pastes a randomly chosen
 * stored tree at them. A null mode needs both type id and data to match. "#ignore" matches on type
 * id alone and then chooses the new data by comparing the ids against fixed sets. A mode starting
 * with "#trees[" lists the tree names to pick from. Block changes go through Nophysics.setBlocks
 * with false as the last argument, and tree pastes read the per-player rotation and yOffset maps
 * on Trees.
 */
package de.Bravizo.Methods.Replace;

import de.Bravizo.Commands.Trees;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Manager.Trees.TreeManager;
import de.Bravizo.Manager.Trees.TreeSession;
import de.Bravizo.Methods.Fastblocks.Nophysics;
import de.Bravizo.Methods.Gradient.GradientBrush;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Replaces blocks within a radius of loc, recording each changed block with UndoManager before it
 * is set. The mode argument selects what is replaced, and any other mode changes nothing.
 */
public class RpSimple {

	public static void replace(Player p, Location loc, int radius, int mat, byte data, int mat2, byte data2, String mode) {
		for(Block b : GradientBrush.getNearbyBlocks(loc, radius)) {
			// mode is tested for null first because the other branches call methods on it.
			if(mode == null) {
				if(b.getTypeId() == mat && b.getData() == data) {
					UndoManager.addUndo(p, b);
					Nophysics.setBlocks(b, mat2, data2, false);
				}
			} else if(mode.equalsIgnoreCase("#ignore")) {
				// Every branch below is reached only when the type id equals mat; the block's data
				// matters only where a branch checks it again.
				if(b.getTypeId() == mat) {
					if(b.getTypeId() == 44 && mat2 == 44) {
						if(b.getData() == data) {
							// Data from 0 to 7 keeps data2 as given, and data of 8 or more writes
							// data2 minus 8, so data 10 with data2 11 writes 3.
							if(data >= 0 && data <= 7) {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat, data2, false);
							} else {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat, (byte) (data2 - 8), false);
							}
						}
					} else if(b.getTypeId() == 126 && mat2 == 44) {
						if(b.getData() == data) {
							if(data >= 0 && data <= 7) {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat2, data2, false);
							} else {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat2, (byte) (data2 - 8), false);
							}
						}
					} else if(b.getTypeId() == 44 && mat2 == 126) {
						if(b.getData() == data) {
							// Here the kept range ends at 6, not 7, so data 7 falls to the else
							// branch and writes data2 minus 8.
							if(data >= 0 && data <= 6) {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat2, data2, false);
							} else {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat2, (byte) (data2 - 8), false);
							}
						}
					} else if(b.getTypeId() == 126 && mat2 == 126) {
						if(b.getData() == data) {
							if(data >= 0 && data <= 6) {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat2, data2, false);
							} else {
								UndoManager.addUndo(p, b);
								Nophysics.setBlocks(b, mat2, (byte) (data2 - 8), false);
							}
						}
					} else if(b.getTypeId() == 44 && ((mat2 != 44) && (mat2 != 126))) {
						if(b.getTypeId() == mat && b.getData() == data) {
							UndoManager.addUndo(p, b);
							Nophysics.setBlocks(b, mat2, data2, false);
						}
					} else if((mat != 53 && mat != 67 && mat != 128 && mat != 134 && mat != 135 && mat != 136 && mat != 163 && mat != 164 && mat != 180 && mat != 203 && mat != 108 && mat != 109 && mat != 156)) {
						UndoManager.addUndo(p, b);
						Nophysics.setBlocks(b, mat2, data2, false);
					} else if((mat2 != 53 && mat2 != 67 && mat2 != 128 && mat2 != 134 && mat2 != 135 && mat2 != 136 && mat2 != 163 && mat2 != 164 && mat2 != 180 && mat2 != 203 && mat2 != 108 && mat2 != 109 && mat2 != 156)) {
						UndoManager.addUndo(p, b);
						Nophysics.setBlocks(b, mat2, data2, false);
					} else {
						// stairs to stairs: keep the block's orientation data
						UndoManager.addUndo(p, b);
						Nophysics.setBlocks(b, mat2, b.getData(), false);
					}
				}
			} else if(mode.startsWith("#trees[")) {
				if(b.getTypeId() == mat && b.getData() == data) {
					// The paste origin is moved 25 blocks back on x and z, so a block at x 100, z
					// 100 pastes from x 75, z 75; the player's y offset is added below when one is
					// set.
					Location loc2 = b.getLocation().subtract(25, 0, 25);
					// Stripping the brackets and splitting on commas turns "#trees[oak,pack-big]"
					// into two names, and one is picked uniformly for each matching block.
					String treeString = mode.replace("#trees[", "").replace("]", "");
					String[] treeNames = treeString.split(",");
					int random = new Random().nextInt(treeNames.length);
					// Names starting with "pack-" are looked up under the PACKAGES/ prefix, the
					// others by name alone.
					if(treeNames[random].startsWith("pack-")) {
						if(TreeManager.getTreeAmount("PACKAGES/" + treeNames[random]) > 0) {
							// The index runs from 0 to the stored tree count minus one.
							int randomTree = new Random().nextInt(TreeManager.getTreeAmount("PACKAGES/" + treeNames[random]));
							if(TreeSession.loadSession("PACKAGES/" + treeNames[random], randomTree) != null) {
								// Rotation defaults to true, and that default is stored in the
								// shared Trees.rotation map, so it stays for the player's later
								// calls.
								if(!Trees.rotation.containsKey(p.getName())) Trees.rotation.put(p.getName(), true);

								if(Trees.yOffset.containsKey(p.getName())) {
									loc2 = loc2.add(0, Trees.yOffset.get(p.getName()), 0);
									if(Trees.rotation.get(p.getName())) {
										TreeSession.pasteSession(p, TreeSession.loadSession("PACKAGES/" + treeNames[random], randomTree), loc2, true);
									} else {
										TreeSession.pasteSession(p, TreeSession.loadSession("PACKAGES/" + treeNames[random], randomTree), loc2, false);
									}
								} else {
									if(Trees.rotation.get(p.getName())) {
										TreeSession.pasteSession(p, TreeSession.loadSession("PACKAGES/" + treeNames[random], randomTree), loc2, true);
									} else {
										TreeSession.pasteSession(p, TreeSession.loadSession("PACKAGES/" + treeNames[random], randomTree), loc2, false);
									}
								}
							} else {
								// break leaves the whole block loop, so once a lookup fails no
								// later block in the radius is changed, and the message is sent
								// only once.
								p.sendMessage(Messages.get(p, "noFoundTrees"));
								break;
							}
						} else {
							// An empty package also ends the loop with the same message.
							p.sendMessage(Messages.get(p, "noFoundTrees"));
							break;
						}
					} else {
						if(TreeManager.getTreeAmount(treeNames[random]) > 0) {
							int randomTree = new Random().nextInt(TreeManager.getTreeAmount(treeNames[random]));
							if(TreeSession.loadSession(treeNames[random], randomTree) != null) {
								if(!Trees.rotation.containsKey(p.getName())) Trees.rotation.put(p.getName(), true);

								if(Trees.yOffset.containsKey(p.getName())) {
									loc2 = loc2.add(0, Trees.yOffset.get(p.getName()), 0);
									if(Trees.rotation.get(p.getName())) {
										TreeSession.pasteSession(p, TreeSession.loadSession(treeNames[random], randomTree), loc2, true);
									} else {
										TreeSession.pasteSession(p, TreeSession.loadSession(treeNames[random], randomTree), loc2, false);
									}
								} else {
									if(Trees.rotation.get(p.getName())) {
										TreeSession.pasteSession(p, TreeSession.loadSession(treeNames[random], randomTree), loc2, true);
									} else {
										TreeSession.pasteSession(p, TreeSession.loadSession(treeNames[random], randomTree), loc2, false);
									}
								}
							} else {
								p.sendMessage(Messages.get(p, "noFoundTrees"));
								break;
							}
						} else {
							p.sendMessage(Messages.get(p, "noFoundTrees"));
							break;
						}
					}
				}
			}
		}
	}
}
