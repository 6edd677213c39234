/*
 * Chooses what to draw from up to three positions. If pos1 or pos2 is missing, the player gets the
 * addCurve message. With pos3 the curve runs pos1, pos3, pos2, so pos3 is the middle point.
 * Without pos3, a nonzero gravity makes a middle point that sags, while zero gives a straight
 * line. A null mat shows a preview in STAINED_GLASS with data 9, and any other mat places real
 * blocks. World names are compared without regard to case, and a mismatch gives the
 * throughWorldCurve message.
 */
package de.Bravizo.Methods.Curve;

import de.Bravizo.Languages.Messages;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class SplineFetcher {

	@SuppressWarnings("deprecation")
	public static void sendToPlayer(Player p, Location pos1, Location pos2, Location pos3, int gravity, Material mat, int data) {

		if(pos1 != null) {
			if(pos2 != null) {				
				if(pos3 != null) {
					if(pos3.getWorld().getName().equalsIgnoreCase(pos1.getWorld().getName())) {
						if(pos2.getWorld().getName().equalsIgnoreCase(pos1.getWorld().getName())) {
							if(pos3.getWorld().getName().equalsIgnoreCase(pos2.getWorld().getName())) {
								// Passing pos3 second makes it the spline's middle point, and each
								// call registers one more instance in SplineFactory.curves.
								SplineFactory curve = new SplineFactory(p, pos1, pos3, pos2);

								if(curve != null) {
									if(curve.isReady()) {
										if(mat == null){
											curve.sendCurve(p, Material.STAINED_GLASS, 9);
											p.sendMessage(Messages.get(p, "clickCurve"));				
										} else {
											curve.createCurve(p, mat, data);
											p.sendMessage(Messages.get(p, "setCurve"));
										}
									} else {
										p.sendMessage(Messages.get(p, "addCurve"));
									}
								} 
							} else {
								p.sendMessage(Messages.get(p, "throughWorldCurve"));
							}
						} else {
							p.sendMessage(Messages.get(p, "throughWorldCurve"));
						}
					} else {
						p.sendMessage(Messages.get(p, "throughWorldCurve"));
					}
				} else {

					if(gravity != 0) {

						double x1 = pos1.getX();
						double y1 = pos1.getY();
						double z1 = pos1.getZ();
						
						double x2 = pos2.getX();
						double y2 = pos2.getY();
						double z2 = pos2.getZ();
						
						// Midpoint between both positions, lowered by the gravity value
						double x3 = (x1 + x2) / 2;
						// Example: y1 70, y2 80 and gravity 5 give y3 = 75 - 5 = 70, with x and z
						// at the midpoint. A negative gravity raises the point instead.
						double y3 = ((y1 + y2) / 2) - gravity;
						double z3 = (z1 + z2) / 2;						

						pos3 = new Location(pos1.getWorld(), x3, y3, z3);						
						// The instance is created, and so registered, before the world checks
						// below, and those checks can still send throughWorldCurve.
						SplineFactory curve = new SplineFactory(p, pos1, pos3, pos2);
							
						if(pos2.getWorld().getName().equalsIgnoreCase(pos1.getWorld().getName())) {
							if(pos3.getWorld().getName().equalsIgnoreCase(pos1.getWorld().getName())) {
								if(pos2.getWorld().getName().equalsIgnoreCase(pos3.getWorld().getName())) {
									if(curve != null) {
										if(curve.isReady()) {
											if(mat == null){
												curve.sendCurve(p, Material.STAINED_GLASS, 9);
												p.sendMessage(Messages.get(p, "clickCurve"));				
											} else {
												curve.createCurve(p, mat, data);
												p.sendMessage(Messages.get(p, "setCurve"));
											}
										} else {
											p.sendMessage(Messages.get(p, "addCurve"));
										}
									} 
								} else {
									p.sendMessage(Messages.get(p, "throughWorldCurve"));
								}
							} else {
								p.sendMessage(Messages.get(p, "throughWorldCurve"));
							}
						} else {
							p.sendMessage(Messages.get(p, "throughWorldCurve"));
						}						

					} else {
						// Only pos1 and pos2 are compared here, since a straight line needs no
						// third point.
						if(pos2.getWorld().getName().equalsIgnoreCase(pos1.getWorld().getName())) {
							if(mat == null){
								SplineFactory.sendDirectLine(p, pos1, pos2, Material.STAINED_GLASS, 9);
								p.sendMessage(Messages.get(p, "clickCurve"));									
							} else {
								SplineFactory.createDirectLine(p, pos1, pos2, mat, data);
								p.sendMessage(Messages.get(p, "setCurve"));
							}
						} else {
							p.sendMessage(Messages.get(p, "throughWorldCurve"));
						}
					}
				}
			} else {
				p.sendMessage(Messages.get(p, "addCurve"));
			}
		} else {
			p.sendMessage(Messages.get(p, "addCurve"));
		}		
	}	
}
