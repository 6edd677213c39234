/*
 * Keeps per-player undo history keyed by player name. countUndo opens a new step, addUndo stores a
 * block's type and data under the current step before the block is changed, and undo restores the
 * newest step and steps the counter back. The three static maps are shared by all callers and must
 * stay in step by name and step number.
 */
package de.Bravizo.Manager.Tools;

import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class UndoManager {
	
	/**
	 * Player name, then step number, then block location, mapped to the type the block had when it
	 * was recorded.
	 */
	public static HashMap<String, HashMap<Integer, HashMap<Location, Material>>> undoMaterials = new HashMap<String, HashMap<Integer, HashMap<Location, Material>>>();	
	/**
	 * Parallel to undoMaterials with the same keys, holding each recorded block's data value.
	 */
	public static HashMap<String, HashMap<Integer, HashMap<Location, Byte>>> undoData = new HashMap<String, HashMap<Integer, HashMap<Location, Byte>>>();
	/**
	 * Each player's current step. It is absent until the first countUndo, and undo lowers it.
	 */
	public static HashMap<String, Integer> undoCounter = new HashMap<String, Integer>();		
	
	/**
	 * The first call for a name sets step 1, and each later call adds one. After an undo lowers 2
	 * to 1, the next call reuses step 2.
	 */
	@SuppressWarnings("deprecation")
	public static void countUndo(Player p) {
		if (!undoCounter.containsKey(p.getName())) {
			undoCounter.put(p.getName(), 1);
		} else {
			undoCounter.put(p.getName(), (undoCounter.get(p.getName()))+1);
		}	
	}
	
	/**
	 * countUndo must have run for this player first, otherwise unboxing the missing counter throws
	 * a NullPointerException.
	 */
	@SuppressWarnings("deprecation")
	public static void addUndo(Player p, Block b) {		
		Location loc = b.getLocation();
		Material mat = b.getType();
		Byte data = b.getData();
		
		//UNDO
		int undo = undoCounter.get(p.getName());

		HashMap<Location, Material> locMat = new HashMap<Location, Material>();
		HashMap<Location, Byte> locData = new HashMap<Location, Byte>();
		HashMap<Integer, HashMap<Location, Material>> intMatMap = new HashMap<Integer, HashMap<Location, Material>>();
		HashMap<Integer, HashMap<Location, Byte>> intDataMap = new HashMap<Integer, HashMap<Location, Byte>>();

		// If a location is recorded twice in one step, put replaces the earlier entry, so the
		// state kept is the one read last.
		if (undoMaterials.containsKey(p.getName())) {		
			if (undoMaterials.get(p.getName()).containsKey(undo)) {
				// The stored inner map is changed in place, so the re-puts that follow store the
				// same objects again.
				locMat = undoMaterials.get(p.getName()).get(undo);
				locMat.put(loc, mat);
				
				intMatMap = undoMaterials.get(p.getName());
				intMatMap.put(undo, locMat);
				undoMaterials.put(p.getName(), intMatMap);
			} else {
				locMat.put(loc, mat);
				
				intMatMap = undoMaterials.get(p.getName());
				intMatMap.put(undo, locMat);
				undoMaterials.put(p.getName(), intMatMap);
			}
		} else {
			// First record for this player, so new maps are built at both levels.
			locMat.put(loc, mat);
			
			intMatMap.put(undo, locMat);
			undoMaterials.put(p.getName(), intMatMap);
		}
		
		// Data is stored under the same step and location as the material, so undo can read both
		// with one key pair.
		if (undoData.containsKey(p.getName())) {
			if (undoData.get(p.getName()).containsKey(undo)) {		
				locData = undoData.get(p.getName()).get(undo);
				locData.put(loc, data);
				
				intDataMap = undoData.get(p.getName());
				intDataMap.put(undo, locData);
				undoData.put(p.getName(), intDataMap);
			} else {
				locData.put(loc, data);
				
				intDataMap = undoData.get(p.getName());
				intDataMap.put(undo, locData);	
				undoData.put(p.getName(), intDataMap);
			}
		} else {
			locData.put(loc, data);	
			
			intDataMap.put(undo, locData);	
			undoData.put(p.getName(), intDataMap);				
		}
	}
	
	public static void undo(Player p) {
		if (undoCounter.containsKey(p.getName())) {
			// A counter of 0 means every recorded step has already been undone.
			if (undoCounter.get(p.getName()) > 0) {
				// Each location in the current step gets back its recorded type id and data
				// without physics. Both maps must hold an entry for the current step.
				for (Location locs : undoMaterials.get(p.getName()).get(undoCounter.get(p.getName())).keySet()) {
					Nophysics.setBlocks(
							locs.getBlock(),				
							undoMaterials.get(p.getName()).get(undoCounter.get(p.getName())).get(locs).getId(), 				
							undoData.get(p.getName()).get(undoCounter.get(p.getName())).get(locs),
							false);					
				}
				// The step is dropped before the counter is lowered. With counter 3, step 3 is
				// restored and removed, and the next undo restores step 2.
				undoMaterials.get(p.getName()).remove(undoCounter.get(p.getName()));
				undoData.get(p.getName()).remove(undoCounter.get(p.getName()));	
				undoCounter.put(p.getName(), undoCounter.get(p.getName())-1);
				
				p.sendMessage(Messages.get(p, "undo"));
			} else {
				p.sendMessage(Messages.get(p, "noUndo"));
			}
		} else {
			p.sendMessage(Messages.get(p, "noUndo"));
		}
	}
}
