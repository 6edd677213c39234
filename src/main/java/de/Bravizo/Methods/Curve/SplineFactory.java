/*
 * Builds a curve through three positions and either places blocks along it or shows them to one
 * player only through block-change packets. It draws straight lines between two positions the same
 * two ways. Each constructed instance joins the static curves list, which getCurveByPlayer
 * searches. Every create or send call stores the blocks it touched in the static cache under the
 * player's name. sendUndo then resends those blocks' current world type and data, so a player who
 * saw only a preview sees the world's real blocks again.
 */
package de.Bravizo.Methods.Curve;

import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_12_R1.Vector3f;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SplineFactory {

	/**
	 * The constructor appends every new instance, and getCurveByPlayer returns the first one
	 * registered for a player.
	 */
	public static ArrayList<SplineFactory> curves = new ArrayList<>();
	private Player player;
	private Location loc1;
	private Location loc2;
	private Location loc3;
	/**
	 * Picks the slot addLocation fills next: 1 fills loc2, 2 fills loc3 and 3 fills loc1. New
	 * instances start at 1.
	 */
	private int timer;
			
	/**
	 * Keyed by player name, and each draw or preview replaces that player's previous list.
	 */
	private static HashMap<String, ArrayList<Block>> cache = new HashMap<>();
	
	public SplineFactory(Player player, Location loc1, Location loc2, Location loc3) {
		this.player = player;
		this.loc1 = loc1;
		this.loc2 = loc2;
		this.loc3 = loc3;
		timer = 1;		
		curves.add(this);
	}
	
	public Player getPlayer() { return this.player; }
	public Location getLoc1() { return this.loc1; }
	public void setLoc1(Location loc) { this.loc1 = loc; }
	public Location getLoc2() { return this.loc2; }
	public void setLoc2(Location loc) { this.loc2 = loc; }
	public Location getLoc3() { return this.loc3; }
	public void setLoc3(Location loc) { this.loc3 = loc; }
	
	public int getTimer() { return this.timer; }
	public void setTimer(int time) { this.timer = time; }
	
	/**
	 * Matches by object identity rather than equals and returns null when no instance has this
	 * player.
	 */
	public static SplineFactory getCurveByPlayer(Player p) {
		for(SplineFactory c : curves) {
			if(c.getPlayer() == p) {
				return c;
			}
		}
		return null;
	}			
	
	/**
	 * Trace from timer 1: the first call sets loc2 and returns 2, the next sets loc3 and returns
	 * 3, and the next sets loc1 and returns 1. Any other timer value prints the error and is
	 * returned unchanged.
	 */
	public int addLocation(Location loc) {
		if(timer == 3) {
			this.loc1 = loc;
			timer = 1;
		} else if(timer == 1) {
			this.loc2 = loc;
			timer = 2;
		} else if(timer == 2) {
			this.loc3 = loc;
			timer = 3;
		} else {
			System.out.println("ERROR!");
		}
		return timer;		
	}
	
	public boolean isReady() {
		if((loc1 == null) || (loc2 == null) || (loc3 == null)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Needs all three locations set, because it reads loc1's world. The points are added as loc1,
	 * loc2, loc3, so the curve meets them in that order with loc2 in the middle. countUndo runs
	 * first, and the sampling is done twice so that every block goes to addUndo before any block
	 * is changed.
	 */
	@SuppressWarnings("deprecation")
	public void createCurve(Player p, Material mat, int data) {
		
		ArrayList<Block> list = new ArrayList<>();
		
		UndoManager.countUndo(p);
		
		Spline3D spline = new Spline3D(loc1.getWorld());
		spline.addPoint(new Vector3f((float) loc1.getX(), (float) loc1.getY(), (float) loc1.getZ()));
		spline.addPoint(new Vector3f((float) loc2.getX(), (float) loc2.getY(), (float) loc2.getZ()));
		spline.addPoint(new Vector3f((float) loc3.getX(), (float) loc3.getY(), (float) loc3.getZ()));
		spline.calcSpline();			
		
		// A step of 0.00002 gives about 50,000 samples, so neighbouring samples hit the same block
		// and the list holds duplicates. Points with Y above 256 are skipped.
		// The last step passes 1, which Spline3D takes as 1, so the end point's block is drawn too.
		for (float c = 0; c < 1 + 0.00002f; c += 0.00002f) {
			Vector3f vec = spline.getPoint(c);
			Location loc = new Location(spline.world, vec.getX(), vec.getY(), vec.getZ());			
			// The limit is inclusive, so a point with Y exactly 256 is still kept.
			if(loc.getY() <= 256) {
				list.add(loc.getBlock());
				UndoManager.addUndo(p, loc.getBlock());
			}
		}
		
		for (float d = 0; d < 1 + 0.00002f; d += 0.00002f) {
			Vector3f vec = spline.getPoint(d);
			Location loc = new Location(spline.world, vec.getX(), vec.getY(), vec.getZ());
			if(loc.getY() <= 256) {
				// Repeats the same samples as the first pass and writes the material id and data
				// cut to a byte.
				Nophysics.setBlocks(loc.getBlock(), mat.getId(), (byte) data, false);
			}
		}		
		
		cache.put(p.getName(), list);
	}		
	
	/**
	 * Uses the same sampling as createCurve, but only this player's client sees the blocks. The
	 * world is not changed and nothing is recorded for undo, while the cache still gets the list
	 * so sendUndo can reverse the preview.
	 */
	@SuppressWarnings("deprecation")
	public void sendCurve(Player p, Material mat, int data) {
				
		ArrayList<Block> list = new ArrayList<>();
		Spline3D spline = new Spline3D(loc1.getWorld());
		spline.addPoint(new Vector3f((float) loc1.getX(), (float) loc1.getY(), (float) loc1.getZ()));
		spline.addPoint(new Vector3f((float) loc2.getX(), (float) loc2.getY(), (float) loc2.getZ()));
		spline.addPoint(new Vector3f((float) loc3.getX(), (float) loc3.getY(), (float) loc3.getZ()));
		spline.calcSpline();			
				
		for (float d = 0; d < 1 + 0.00002f; d += 0.00002f) {
			Vector3f vec = spline.getPoint(d);
			Location loc = new Location(spline.world, vec.getX(), vec.getY(), vec.getZ());
			if(loc.getY() <= 256) {
				list.add(loc.getBlock());
				p.sendBlockChange(loc, mat, (byte) data);
			}
		}			
		
		cache.put(p.getName(), list);
	}		
		
	/**
	 * The height test checks the two end positions and not each block. If either end is above 256,
	 * no block is set, cached or recorded. Otherwise every block that Splines yields is set.
	 */
	@SuppressWarnings("deprecation")
	public static void createDirectLine(Player p, Location loc1, Location loc2, Material mat, int data) {
		
		ArrayList<Block> list = new ArrayList<>();
		
		UndoManager.countUndo(p);
		
		for(Block b : new Splines(loc1, loc2)) {				
			if(loc1.getY() <= 256 && loc2.getY() <= 256) {
				UndoManager.addUndo(p, b);
				list.add(b);								
				b.setType(mat);
				b.setData((byte) data);
			}
		}
		
		cache.put(p.getName(), list);
	}		
	
	/**
	 * Sends the straight line to this player's client only, with the same end-height rule as
	 * createDirectLine and no undo record.
	 */
	@SuppressWarnings("deprecation")
	public static void sendDirectLine(Player p, Location loc1, Location loc2, Material mat, int data) {
		
		ArrayList<Block> list = new ArrayList<>();	
		
		for(Block b : new Splines(loc1, loc2)) {
			if(loc1.getY() <= 256 && loc2.getY() <= 256) {
				list.add(b);
				p.sendBlockChange(b.getLocation(), mat, (byte) data);
			}
		}
				
		cache.put(p.getName(), list);
	}	
	
	/**
	 * Does nothing for a player with no cache entry. The entry is kept after resending, so calling
	 * it again sends the same blocks again.
	 */
	@SuppressWarnings("deprecation")
	public static void sendUndo(Player p) {
		if(cache.containsKey(p.getName())){		
			for(Block b : cache.get(p.getName())) {
				p.sendBlockChange(b.getLocation(), b.getType(), b.getData());
			}
		}
	}
}
