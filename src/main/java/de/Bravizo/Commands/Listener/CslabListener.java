/*
 * Splits a broken double slab instead of removing it when the "UseCleverSlabs" switch and the
 * player's "Cslabs" setting are both on. The handler walks along the player's look direction to
 * find where the view ray first enters a block of the same type. The fractional height of that
 * point picks the data value for the replacement block. The break event is then cancelled, so the
 * block is rewritten rather than dropped.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.util.Vector;

@SuppressWarnings("deprecation")

public class CslabListener implements Listener{
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(Files.getConfig().isEnabled("UseCleverSlabs")){
			if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Cslabs")){
				if(isDoubleSlab(e.getBlock())){
					if(!p.hasPermission(Variables.permission + "Cslabs")){
						p.sendMessage(Messages.get(p,"noPermission"));
						return;
					}
					// Double slabs with data 8 or 9 are left to break normally.
					if(e.getBlock().getData() == 8 || e.getBlock().getData() == 9){
						return;
					}
					Vector direction = e.getPlayer().getLocation().getDirection();
					Vector blockVector = null;
					// Samples the view ray from 1 to 16 blocks ahead in 0.06 steps, about 250
					// points, starting at eye height. The first sample inside a block of the
					// broken block's type wins.
					for(double d = 1;d<16;d+=0.06){
						Vector pos = direction.clone().multiply(d).add(new Vector(0,p.getEyeHeight(), 0)).add(p.getLocation().toVector());
						Location loc = pos.toLocation(p.getWorld());
						if(loc.getBlock().getType() == e.getBlock().getType()){
							blockVector = pos;
							break;
						}
					}
					if(blockVector != null){
						// Keeps only the fraction of the hit height: a hit at y = 64.7 gives 0.7,
						// which is above 0.5, so the data value is kept; a hit at 64.3 gives 0.3,
						// so 8 is added to it.
						double blockY = (blockVector.getY() - (int)blockVector.getY());
						if(blockY > 0.5){
							// Every branch swaps in the type id one above the current one. The
							// branches differ only in the data byte.
							e.getBlock().setTypeIdAndData(e.getBlock().getTypeId() + 1, e.getBlock().getData(), true);
						}else{
							e.getBlock().setTypeIdAndData(e.getBlock().getTypeId() + 1, (byte)(e.getBlock().getData() + 8), true);
						}
					}else{
						// When no sample hits a matching block, the current data is kept, as for a
						// hit in the upper half.
						e.getBlock().setTypeIdAndData(e.getBlock().getTypeId() + 1, e.getBlock().getData(), true);
					}
					e.setCancelled(true);
				}
			}
		}
	}
	
	/**
	 * Returns true for exactly four double slab materials, and false for null or any other block.
	 */
	public static boolean isDoubleSlab(Block block){
		if(block == null){
			return false;
		}
		Material type = block.getType();
		if(type == Material.DOUBLE_STEP || type == Material.WOOD_DOUBLE_STEP || type == Material.PURPUR_DOUBLE_SLAB || type == Material.DOUBLE_STONE_SLAB2){
			return true;
		}else{
			return false;
		}
	}

}
