/*
 * Builds per-player color gradients from the block held in the main hand and shows them to that
 * player as a column of client-side block changes. Two static maps keyed by player name hold the
 * state. The color map keeps a pending first pick made through setColor. The map field keeps the
 * parsed block list that setMap stores. setFullColor fills map with a whole color list in one
 * call, while setColor needs two calls: the first stores the start color, and the second picks the
 * end color and builds the gradient for that pair. setBlocks only displays what map already holds,
 * so one of those must run before it.
 */
package de.Bravizo.Methods.Gradient;

import de.Bravizo.Languages.Messages;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class GradientFactory {

	/**
	 * Player name to the block list last stored by setMap. Each call replaces the previous list,
	 * and nothing in this class ever removes an entry.
	 */
	public static HashMap<String, ArrayList<GradientConverter>> map = new HashMap<>();
	/**
	 * Player name to the color list picked first in setColor. An entry exists from a first pick
	 * until a successful second pick removes it; picking the same color again keeps it.
	 */
	public static HashMap<String, ArrayList<String>> color = new HashMap<>();

	/**
	 * Splits each "typeId:data" entry on the colon and keeps list order, so "1:0" becomes material
	 * id 1 with data byte 0; parts after a second colon are ignored. A non-numeric part, or a data
	 * value outside -128 to 127, throws NumberFormatException. An entry without a colon throws
	 * ArrayIndexOutOfBoundsException. The warning is suppressed for the numeric Material lookup.
	 */
	@SuppressWarnings("deprecation")
	public static void setMap(Player p, ArrayList<String> list){
		ArrayList<GradientConverter> array = new ArrayList<>();
		for(String blocks : list){
			String[] split = blocks.split(":");
			array.add(new GradientConverter(Material.getMaterial(Integer.parseInt(split[0])), Byte.parseByte(split[1])));
		}
		// The whole list is parsed before the put, so an entry that throws leaves the player's
		// earlier list in place.
		map.put(p.getName(), array);
	}

	/**
	 * Sends the stored list to this player only, through sendBlockChange, so the blocks exist on
	 * that client and the world itself is not changed.
	 */
	public static void setBlocks(Player p){
		Location loc = p.getLocation();
		// Location.add changes the location in place and returns it, so every reassignment here
		// moves the same object. Starting 3 above the feet, a player at y 64 with a five-entry
		// list sees blocks at y 67 through 71, with the first entry lowest.
		loc = loc.add(0, 3, 0);
		if(map.containsKey(p.getName())){
			for(GradientConverter gc : map.get(p.getName())){
				p.sendBlockChange(loc, gc.getMat(), gc.getData());
				loc = loc.add(0, 1, 0);
			}
			// Sent even when the stored list is empty, in which case no block change goes out.
			p.sendMessage(Messages.get(p, "paletteGradient"));
		}else{
			p.sendMessage(Messages.get(p, "notFoundGradient"));
		}
	}

	/**
	 * Replaces the player's gradient with the whole list of the color the held item belongs to,
	 * with no second pick. The id is the type id, a colon, then the durability, which is the same
	 * format setMap parses; an item of type 1 with durability 0 is looked up as "1:0". The lists
	 * are tried in a fixed order, and the first list containing the id wins.
	 */
	@SuppressWarnings("deprecation")
	public static void setFullColor(Player p){
		String id = p.getInventory().getItemInMainHand().getTypeId()+":"+p.getInventory().getItemInMainHand().getDurability();
		if(RGBBlockColor.white.contains(id)){
			setMap(p, RGBBlockColor.white);
		}else if(RGBBlockColor.brown.contains(id)){
			setMap(p, RGBBlockColor.brown);
		}else if(RGBBlockColor.yellow.contains(id)){
			setMap(p, RGBBlockColor.yellow);
		}else if(RGBBlockColor.orange.contains(id)){
			setMap(p, RGBBlockColor.orange);
		}else if(RGBBlockColor.red.contains(id)){
			setMap(p, RGBBlockColor.red);
		}else if(RGBBlockColor.pink.contains(id)){
			setMap(p, RGBBlockColor.pink);
		}else if(RGBBlockColor.purple.contains(id)){
			setMap(p, RGBBlockColor.purple);
		}else if(RGBBlockColor.blue.contains(id)){
			setMap(p, RGBBlockColor.blue);
		}else if(RGBBlockColor.green.contains(id)){
			setMap(p, RGBBlockColor.green);
		}else{
			// A held item found in none of the nine lists leaves the player's stored gradient
			// unchanged.
			p.sendMessage(Messages.get(p, "notFoundGradient"));
		}
	}

	/**
	 * Two-call gradient pick. The first call stores the held item's color list in color. The
	 * second builds the gradient between the stored color and the held color, then clears the
	 * stored one. The id is built the same way as in setFullColor.
	 */
	@SuppressWarnings("deprecation")
	public static void setColor(Player p){
		String id = p.getInventory().getItemInMainHand().getTypeId()+":"+p.getInventory().getItemInMainHand().getDurability();
		// A held item in none of the lists goes to the last branch, which keeps a pending pick.
		if(color.containsKey(p.getName()) && (RGBBlockColor.white.contains(id) || RGBBlockColor.brown.contains(id)
				|| RGBBlockColor.yellow.contains(id) || RGBBlockColor.orange.contains(id) || RGBBlockColor.red.contains(id)
				|| RGBBlockColor.pink.contains(id) || RGBBlockColor.purple.contains(id) || RGBBlockColor.blue.contains(id)
				|| RGBBlockColor.green.contains(id))){
			// The pending pick is compared by reference, not by contents. This works only because
			// the branches of the final else store the RGBBlockColor lists themselves; storing a
			// copy would make every branch miss.
			if(color.get(p.getName()) == RGBBlockColor.white){
				// Holding the pending color again only answers alreadyGradient, and it keeps both
				// the pending pick and any stored gradient.
				if(RGBBlockColor.white.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					// The outer condition found the id in some list, and the check above ruled out
					// the pending one. So one of the eight calls in each such chain always runs
					// before secondGradient is sent.
					if(RGBBlockColor.brown.contains(id)){
						// setMap overwrites whatever gradient the player had, including one set by
						// setFullColor.
						setMap(p, GradientUtil.whiteToBrown());
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, GradientUtil.whiteToYellow());	
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, GradientUtil.whiteToOrange());
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, GradientUtil.whiteToRed());
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, GradientUtil.whiteToPink());
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, GradientUtil.whiteToPurple());
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, GradientUtil.whiteToBlue());
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.whiteToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					// Clearing the pending pick makes the player's next call start a new pair.
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.brown){
				if(RGBBlockColor.brown.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					if(RGBBlockColor.white.contains(id)){
						// GradientUtil offers one method per pair of colors, named in the order
						// white, brown, yellow, orange, red, pink, purple, blue, green. When the
						// pending color comes later in that order than the held one, the pair's
						// list is reversed. So pending brown with held white yields whiteToBrown
						// back to front.
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToBrown()));
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, GradientUtil.brownToYellow());	
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, GradientUtil.brownToOrange());
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, GradientUtil.brownToRed());
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, GradientUtil.brownToPink());
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, GradientUtil.brownToPurple());
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, GradientUtil.brownToBlue());
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.brownToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.yellow){
				if(RGBBlockColor.yellow.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					if(RGBBlockColor.white.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToYellow()));
					}else if(RGBBlockColor.brown.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.brownToYellow()));	
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, GradientUtil.yellowToOrange());
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, GradientUtil.yellowToRed());
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, GradientUtil.yellowToPink());
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, GradientUtil.yellowToPurple());
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, GradientUtil.yellowToBlue());
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.yellowToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.orange){
				if(RGBBlockColor.orange.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					if(RGBBlockColor.white.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToOrange()));
					}else if(RGBBlockColor.brown.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.brownToOrange()));	
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.yellowToOrange()));
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, GradientUtil.orangeToRed());
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, GradientUtil.orangeToPink());
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, GradientUtil.orangeToPurple());
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, GradientUtil.orangeToBlue());
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.orangeToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.red){
				if(RGBBlockColor.red.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					if(RGBBlockColor.white.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToRed()));
					}else if(RGBBlockColor.brown.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.brownToRed()));	
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.yellowToRed()));
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.orangeToRed()));
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, GradientUtil.redToPink());
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, GradientUtil.redToPurple());
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, GradientUtil.redToBlue());
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.redToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.pink){
				if(RGBBlockColor.pink.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					if(RGBBlockColor.white.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToPink()));
					}else if(RGBBlockColor.brown.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.brownToPink()));	
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.yellowToPink()));
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.orangeToPink()));
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.redToPink()));
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, GradientUtil.pinkToPurple());
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, GradientUtil.pinkToBlue());
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.pinkToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.purple){
				if(RGBBlockColor.purple.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					if(RGBBlockColor.white.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToPurple()));
					}else if(RGBBlockColor.brown.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.brownToPurple()));	
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.yellowToPurple()));
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.orangeToPurple()));
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.redToPurple()));
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.pinkToPurple()));
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, GradientUtil.purpleToBlue());
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.purpleToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.blue){
				if(RGBBlockColor.blue.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					if(RGBBlockColor.white.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToBlue()));
					}else if(RGBBlockColor.brown.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.brownToBlue()));	
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.yellowToBlue()));
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.orangeToBlue()));
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.redToBlue()));
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.pinkToBlue()));
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.purpleToBlue()));
					}else if(RGBBlockColor.green.contains(id)){
						setMap(p, GradientUtil.blueToGreen());
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}else if(color.get(p.getName()) == RGBBlockColor.green){
				if(RGBBlockColor.green.contains(id)){
					p.sendMessage(Messages.get(p, "alreadyGradient"));
				}else{
					// Green is last in the order, so every pairing in this branch uses a reversed
					// list.
					if(RGBBlockColor.white.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.whiteToGreen()));
					}else if(RGBBlockColor.brown.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.brownToGreen()));	
					}else if(RGBBlockColor.yellow.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.yellowToGreen()));
					}else if(RGBBlockColor.orange.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.orangeToGreen()));
					}else if(RGBBlockColor.red.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.redToGreen()));
					}else if(RGBBlockColor.pink.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.pinkToGreen()));
					}else if(RGBBlockColor.purple.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.purpleToGreen()));
					}else if(RGBBlockColor.blue.contains(id)){
						setMap(p, RGBBlockColor.reverse(GradientUtil.blueToGreen()));
					}
					p.sendMessage(Messages.get(p, "secondGradient"));
					color.remove(p.getName());
				}
			}	
		}else{
			// No pick is pending, so the held item becomes the start color. An item that is in
			// none of the lists (also with a pick pending) leaves nothing stored.
			if(RGBBlockColor.white.contains(id)){
				// The list object itself is stored here, and the identity checks in the first
				// branch compare against it. A successful store here always sends firstGradient.
				color.put(p.getName(), RGBBlockColor.white);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else if(RGBBlockColor.brown.contains(id)){
				color.put(p.getName(), RGBBlockColor.brown);
				p.sendMessage(Messages.get(p, "firstGradient"));	
			}else if(RGBBlockColor.yellow.contains(id)){
				color.put(p.getName(), RGBBlockColor.yellow);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else if(RGBBlockColor.orange.contains(id)){
				color.put(p.getName(), RGBBlockColor.orange);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else if(RGBBlockColor.red.contains(id)){
				color.put(p.getName(), RGBBlockColor.red);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else if(RGBBlockColor.pink.contains(id)){
				color.put(p.getName(), RGBBlockColor.pink);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else if(RGBBlockColor.purple.contains(id)){
				color.put(p.getName(), RGBBlockColor.purple);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else if(RGBBlockColor.blue.contains(id)){
				color.put(p.getName(), RGBBlockColor.blue);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else if(RGBBlockColor.green.contains(id)){
				color.put(p.getName(), RGBBlockColor.green);
				p.sendMessage(Messages.get(p, "firstGradient"));
			}else{
				p.sendMessage(Messages.get(p, "notFoundGradient"));
			}
		}
	}
}
