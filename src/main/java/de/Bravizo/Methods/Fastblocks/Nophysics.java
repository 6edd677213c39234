package de.Bravizo.Methods.Fastblocks;

import org.bukkit.block.Block;

public class Nophysics {

	/**
	 * Sets the block's type id and data in one step. With physics false the neighbours are not
	 * updated, so e.g. sand stays in the air and plants stay without ground.
	 */
	@SuppressWarnings("deprecation")
	public static void setBlocks(Block b, int id, byte data, boolean physics) {
		b.setTypeIdAndData(id, data, physics);
	}

}
