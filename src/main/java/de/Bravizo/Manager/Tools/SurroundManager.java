/*
 * Starting from a given block, walks depth-first through connected lapis blocks. Every air block
 * that touches a visited block on one of its six faces is filled with the given material and data
 * through Nophysics.
 */
package de.Bravizo.Manager.Tools;

import de.Bravizo.Methods.Fastblocks.Nophysics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class SurroundManager {

	/**
	 * Checks the six face neighbours in the order +x, -x, +y, -y, +z, -z. An air neighbour is
	 * filled with mat and data. A lapis neighbour starts a recursive call from that neighbour, so
	 * recursion depth grows with the length of the lapis chain. Any other block is left unchanged.
	 */
	public void searchNextBlock(final Location loc, final Material mat, final int data) {
		Block b = loc.getBlock();
		// All six neighbours are looked up before any block is changed, each offset by one from
		// the whole-number location of the start block.
		Block xp = loc.getBlock().getLocation().add(1, 0, 0).getBlock();
		Block xn = loc.getBlock().getLocation().add(-1, 0, 0).getBlock();
		Block yp = loc.getBlock().getLocation().add(0, 1, 0).getBlock();
		Block yn = loc.getBlock().getLocation().add(0, -1, 0).getBlock();
		Block zp = loc.getBlock().getLocation().add(0, 0, 1).getBlock();
		Block zn = loc.getBlock().getLocation().add(0, 0, -1).getBlock();
		
		if (xp.getType() == Material.AIR) {
			Nophysics.setBlocks(xp, mat.getId(), (byte) data, false);
		} else if (xp.getType() == Material.LAPIS_BLOCK) {
			// Before the walk moves into the lapis neighbour, the current block is set to id 21
			// with data 0, so it changes before its neighbours are searched.
			Nophysics.setBlocks(b, 21, (byte) 0, false);
			searchNextBlock(xp.getLocation(), mat, data);
		}
		if (xn.getType() == Material.AIR) {
			Nophysics.setBlocks(xn, mat.getId(), (byte) data, false);
		} else if (xn.getType() == Material.LAPIS_BLOCK) {
			Nophysics.setBlocks(b, 21, (byte) 0, false);
			searchNextBlock(xn.getLocation(), mat, data);
		}
		if (yp.getType() == Material.AIR) {
			Nophysics.setBlocks(yp, mat.getId(), (byte) data, false);
		} else if (yp.getType() == Material.LAPIS_BLOCK) {
			Nophysics.setBlocks(b, 21, (byte) 0, false);
			searchNextBlock(yp.getLocation(), mat, data);
		}
		if (yn.getType() == Material.AIR) {
			Nophysics.setBlocks(yn, mat.getId(), (byte) data, false);
		} else if (yn.getType() == Material.LAPIS_BLOCK) {
			Nophysics.setBlocks(b, 21, (byte) 0, false);
			searchNextBlock(yn.getLocation(), mat, data);
		}
		if (zp.getType() == Material.AIR) {
			Nophysics.setBlocks(zp, mat.getId(), (byte) data, false);
		} else if (zp.getType() == Material.LAPIS_BLOCK) {
			Nophysics.setBlocks(b, 21, (byte) 0, false);
			searchNextBlock(zp.getLocation(), mat, data);
		}
		if (zn.getType() == Material.AIR) {
			Nophysics.setBlocks(zn, mat.getId(), (byte) data, false);
		} else if (zn.getType() == Material.LAPIS_BLOCK) {
			Nophysics.setBlocks(b, 21, (byte) 0, false);
			searchNextBlock(zn.getLocation(), mat, data);
		}
	}
}
