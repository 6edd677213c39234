/*
 * Turns the size of the player's main-hand stack, from 1 to 16, into one special block variant.
 * switchBlock names the variant on the action bar, setBlock writes it into a given block with
 * legacy data values, and getBlockInHand builds an item stack of it. All three use the same
 * numbering, so a change to one amount must be made in each of them. Furnace facing comes from
 * Directions.getNormal for the player. In the lamp case, a neighbouring redstone block briefly
 * powers the new lamp and a one-tick delayed task removes it again.
 */
package de.Bravizo.Manager.Tools;

import de.Bravizo.Commands.Listener.BlockchangeListener;
import de.Bravizo.Files.Variables;
import de.Bravizo.Methods.Directions;
import de.Bravizo.Packets.Actionbar;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockChangeManager {
	
	/**
	 * The label is picked from the stack amount; any amount outside 1 to 16, including 0, shows
	 * the same label as amount 1.
	 */
	public static void switchBlock(Player p) {
		if (p.getInventory().getItemInMainHand().getAmount() == 1) {
			Actionbar.sendActionBar(p, "§3Mushroom white");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 2) {
			Actionbar.sendActionBar(p, "§3Mushroom brown");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 3) {
			Actionbar.sendActionBar(p, "§3Mushroom light brown");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 4) {
			Actionbar.sendActionBar(p, "§3Mushroom red");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 5) {
			Actionbar.sendActionBar(p, "§3Stone Doubleslab");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 6) {
			Actionbar.sendActionBar(p, "§3Sandstone Doubleslab");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 7) {
			Actionbar.sendActionBar(p, "§3Oak log");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 8) {
			Actionbar.sendActionBar(p, "§3Spruce log");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 9) {
			Actionbar.sendActionBar(p, "§3Birch log");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 10) {
			Actionbar.sendActionBar(p, "§3Jungle log");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 11) {
			Actionbar.sendActionBar(p, "§3Acacia log");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 12) {
			Actionbar.sendActionBar(p, "§3Dark oak log");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 13) {
			Actionbar.sendActionBar(p, "§3Grass path");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 14) {
			Actionbar.sendActionBar(p, "§3Burning furnace");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 15) {
			Actionbar.sendActionBar(p, "§3Redstone lamp on");
		} else if (p.getInventory().getItemInMainHand().getAmount() == 16) {
			Actionbar.sendActionBar(p, "§3Wet sponge");
		}else {
			Actionbar.sendActionBar(p, "§3Mushroom white");
		}
	}
	
	/**
	 * The type is set first and the data value after it; for example, amount 7 gives LOG with data
	 * 12, the block switchBlock labels Oak log. Amount 16 and any amount outside 1 to 15 leave the
	 * block unchanged.
	 */
	@SuppressWarnings("deprecation")
	public static void setBlock(Player p, Block b) {
		if (p.getInventory().getItemInMainHand().getAmount() == 1) {
			b.setType(Material.HUGE_MUSHROOM_1);
			// Amounts 1 to 3 all use HUGE_MUSHROOM_1 and differ only in the data value, 15, 14 and
			// 13; amount 4 uses HUGE_MUSHROOM_2 with 14.
			b.setData((byte) 15);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 2) {
			b.setType(Material.HUGE_MUSHROOM_1);
			b.setData((byte) 14);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 3) {
			b.setType(Material.HUGE_MUSHROOM_1);
			b.setData((byte) 13);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 4) {
			b.setType(Material.HUGE_MUSHROOM_2);
			b.setData((byte) 14);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 5) {
			// Amounts 5 and 6 use DOUBLE_STEP with data 8 and 9, which switchBlock labels Stone
			// and Sandstone Doubleslab.
			b.setType(Material.DOUBLE_STEP);
			b.setData((byte) 8);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 6) {
			b.setType(Material.DOUBLE_STEP);
			b.setData((byte) 9);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 7) {
			// Amounts 7 to 10 are LOG with data 12 to 15, and amounts 11 and 12 are LOG_2 with 12
			// and 13, one data step per amount.
			b.setType(Material.LOG);
			b.setData((byte) 12);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 8) {
			b.setType(Material.LOG);
			b.setData((byte) 13);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 9) {
			b.setType(Material.LOG);
			b.setData((byte) 14);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 10) {
			b.setType(Material.LOG);
			b.setData((byte) 15);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 11) {
			b.setType(Material.LOG_2);
			b.setData((byte) 12);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 12) {
			b.setType(Material.LOG_2);
			b.setData((byte) 13);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 13) {
			b.setType(Material.GRASS_PATH);
			b.setData((byte) 0);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 14) {
			// The type is set before getState() so that the state read is the furnace's; update()
			// writes its burn time back.
			b.setType(Material.BURNING_FURNACE);
			Furnace furnace = (Furnace) b.getState();
			furnace.setBurnTime(Short.MAX_VALUE);
			furnace.update();
			// Facing from Directions.getNormal: N gives data 3, S 2, E 4, W 5; any other result
			// leaves the data the block had after setType and the state update.
			if(Directions.getNormal(p).equalsIgnoreCase("N")) {
				b.setData((byte) 3);
			}else if(Directions.getNormal(p).equalsIgnoreCase("S")) {
				b.setData((byte) 2);
			}else if(Directions.getNormal(p).equalsIgnoreCase("E")) {
				b.setData((byte) 4);
			}else if(Directions.getNormal(p).equalsIgnoreCase("W")) {
				b.setData((byte) 5);
			}
		} else if (p.getInventory().getItemInMainHand().getAmount() == 15) {
			// The six neighbours are one up, one down, then x+1, z+1, z-1 and x-1, which is also
			// the order in which they are tried below.
			Location u = b.getLocation().add(0, 1, 0);
			Location d = b.getLocation().add(0, -1, 0);
			Location n = b.getLocation().add(1, 0, 0);
			Location w = b.getLocation().add(0, 0, 1);
			Location s = b.getLocation().add(0, 0, -1);
			Location o = b.getLocation().add(-1, 0, 0);
			// Only the first air neighbour in this order gets a redstone block, kept in helper. If no
			// neighbour is air, none is placed.
			final Location[] helper = new Location[1];
			if(u.getBlock().getType() == Material.AIR) {
				u.getBlock().setType(Material.REDSTONE_BLOCK);
				helper[0] = u;
			} else if(d.getBlock().getType() == Material.AIR) {
				d.getBlock().setType(Material.REDSTONE_BLOCK);
				helper[0] = d;
			} else if(n.getBlock().getType() == Material.AIR) {
				n.getBlock().setType(Material.REDSTONE_BLOCK);
				helper[0] = n;
			} else if(w.getBlock().getType() == Material.AIR) {
				w.getBlock().setType(Material.REDSTONE_BLOCK);
				helper[0] = w;
			} else if(s.getBlock().getType() == Material.AIR) {
				s.getBlock().setType(Material.REDSTONE_BLOCK);
				helper[0] = s;
			} else if(o.getBlock().getType() == Material.AIR) {
				o.getBlock().setType(Material.REDSTONE_BLOCK);
				helper[0] = o;
			} 
			// The lamp is placed after its redstone neighbour, and the block is then recorded in
			// BlockchangeListener.blocks.
			b.setType(Material.REDSTONE_LAMP_ON);
			BlockchangeListener.blocks.add(b);
			// One tick later, the neighbour that got the redstone block above is set to air if it
			// still holds it. Redstone blocks that were already there stay.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Variables.plugin, new Runnable() {
				
				@Override
				public void run() {
					// helper[0] holds the very Location object chosen above, so == picks it out;
					// if no neighbour was chosen, helper[0] is null and no branch matches.
					if(u == helper[0] && u.getBlock().getType() == Material.REDSTONE_BLOCK) {
						u.getBlock().setType(Material.AIR);
					} else if(d == helper[0] && d.getBlock().getType() == Material.REDSTONE_BLOCK) {
					d.getBlock().setType(Material.AIR);
					} else if(n == helper[0] && n.getBlock().getType() == Material.REDSTONE_BLOCK) {
					n.getBlock().setType(Material.AIR);
					} else if(w == helper[0] && w.getBlock().getType() == Material.REDSTONE_BLOCK) {
						w.getBlock().setType(Material.AIR);
					} else if(s == helper[0] && s.getBlock().getType() == Material.REDSTONE_BLOCK) {
						s.getBlock().setType(Material.AIR);
					} else if(o == helper[0] && o.getBlock().getType() == Material.REDSTONE_BLOCK) {
						o.getBlock().setType(Material.AIR);
					} 
				}
			}, 1);
		}
	}
	
	/**
	 * Builds a stack matching setBlock, with the data value carried as durability. It starts as
	 * AIR, so amounts outside 1 to 16 return an air stack, as does amount 14 when the direction is
	 * none of N, S, E or W.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack getBlockInHand(Player p) {
		ItemStack stack = new ItemStack(Material.AIR);
		if (p.getInventory().getItemInMainHand().getAmount() == 1) {
			stack.setType(Material.HUGE_MUSHROOM_1);
			stack.setDurability((short) 15);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 2) {
			stack.setType(Material.HUGE_MUSHROOM_1);
			stack.setDurability((short) 14);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 3) {
			stack.setType(Material.HUGE_MUSHROOM_1);
			stack.setDurability((short) 13);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 4) {
			stack.setType(Material.HUGE_MUSHROOM_2);
			stack.setDurability((short) 14);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 5) {
			stack.setType(Material.DOUBLE_STEP);
			stack.setDurability((short) 8);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 6) {
			stack.setType(Material.DOUBLE_STEP);
			stack.setDurability((short) 9);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 7) {
			stack.setType(Material.LOG);
			stack.setDurability((short) 12);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 8) {
			stack.setType(Material.LOG);
			stack.setDurability((short) 13);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 9) {
			stack.setType(Material.LOG);
			stack.setDurability((short) 14);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 10) {
			stack.setType(Material.LOG);
			stack.setDurability((short) 15);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 11) {
			stack.setType(Material.LOG_2);
			stack.setDurability((short) 12);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 12) {
			stack.setType(Material.LOG_2);
			stack.setDurability((short) 13);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 13) {
			stack.setType(Material.GRASS_PATH);
			stack.setDurability((short) 0);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 14) {
			// Same direction-to-value mapping as setBlock: N 3, S 2, E 4, W 5.
			if(Directions.getNormal(p).equalsIgnoreCase("N")) {
				stack.setType(Material.BURNING_FURNACE);
				stack.setDurability((short) 3);
			}else if(Directions.getNormal(p).equalsIgnoreCase("S")) {
				stack.setType(Material.BURNING_FURNACE);
				stack.setDurability((short) 2);
			}else if(Directions.getNormal(p).equalsIgnoreCase("E")) {
				stack.setType(Material.BURNING_FURNACE);
				stack.setDurability((short) 4);
			}else if(Directions.getNormal(p).equalsIgnoreCase("W")) {
				stack.setType(Material.BURNING_FURNACE);
				stack.setDurability((short) 5);
			}
		} else if (p.getInventory().getItemInMainHand().getAmount() == 15) {
			// The lit lamp is returned as an item with durability 0; no redstone neighbour is
			// involved here.
			stack.setType(Material.REDSTONE_LAMP_ON);
			stack.setDurability((short) 0);
		} else if (p.getInventory().getItemInMainHand().getAmount() == 16) {
			// Amount 16 gives SPONGE with durability 1, the item switchBlock labels Wet sponge.
			stack.setType(Material.SPONGE);
			stack.setDurability((short) 1);
		}
		return stack;
	}

}
