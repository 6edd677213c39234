package de.Bravizo.Manager.Trees;

import de.Bravizo.Files.Variables;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Fastblocks.Nophysics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class TreeSession {
	
	private static boolean isInside(File base, File file) {
		try {
			return file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	//GENERATE AS INT[][][]
	/**
	 * Konvertiert Baum von Minecraft-Koordinaten zu Array.
	 * 
	 * @param loc1 Erste Ecke des Baum.
	 * @param loc2 Zweite Ecke des Baum.
	 * @return Baum als Array, oder null wenn der Bereich leer ist.
	 */
	@SuppressWarnings("deprecation")
	public static int[][][] getEditSession(Location loc1, Location loc2) {

		Block b1 = loc1.getBlock();
		Block b2 = loc2.getBlock();
		
		// Corner order does not matter, and bounds are inclusive: x 10 and 12 give an axis length
		// of 3.
		int minX = b1.getX() < b2.getX() ? b1.getX() : b2.getX();
		int minZ = b1.getZ() < b2.getZ() ? b1.getZ() : b2.getZ();
		int minY = b1.getY() < b2.getY() ? b1.getY() : b2.getY();

		int maxX = b1.getX() > b2.getX() ? b1.getX() : b2.getX();
		int maxZ = b1.getZ() > b2.getZ() ? b1.getZ() : b2.getZ();
		int maxY = b1.getY() > b2.getY() ? b1.getY() : b2.getY();
		
		final int[][][] blocks = new int[(maxX - minX) + 1][(maxY - minY) + 1][(maxZ - minZ) + 1];
		
		boolean isEmpty = true;

		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					if (b1.getWorld().getBlockAt(x, y, z).getTypeId() != 0) {
						isEmpty = false;
					}
					
					Block b = b1.getWorld().getBlockAt(x, y, z);

					// Cells encode id, then "0000", then data as decimal digits: id 5 with data 2
					// gives 500002. Type id 0 with data 0 encodes to 0, which pasting skips.
					String id = b.getTypeId() + "";						
					String data = b.getData() + "";
					String idAndData = id + "0000" + data;
					
					blocks[x - minX][y - minY][z - minZ] = Integer.parseInt(idAndData);
				}
			}
		}
		// null is returned only when every block in the box has type id 0.
		if (!isEmpty)
		{
			return blocks;
		}
		return null;
	}

	//ROTATE SCHEMATIC
	/**
	 * Rotiert einen Vektor um die Y-Achse.
	 * 
	 * @param vector Zu rotierender Vektor.
	 * @param degrees Winkel in Grad.
	 * @return Rotierter Vektor.
	 */
	public static Vector rotateVectorAroundY(Vector vector, double degrees) {
		// Standard rotation about the Y axis; at 90 degrees, (x 1, z 0) becomes roughly (0, 1).
		double rad = Math.toRadians(degrees);
		double currentX = vector.getX();
		double currentZ = vector.getZ();
		double cosine = Math.cos(rad);
		double sine = Math.sin(rad);
		return new Vector((cosine * currentX - sine * currentZ), vector.getY(),
				(sine * currentX + cosine * currentZ));
	}
	
	//PASTE TREE EDITSESSION	
	/**
	 * Einfügen des Baums.
	 * 
	 * @param p Einfüge-Spieler.
	 * @param blocks Baum als Array.
	 * @param l Einfüge-Position.
	 * @param rotation Gibt an, ob der Baum zufällig rotiert wird.
	 */
	@SuppressWarnings("deprecation")
	public static void pasteSession(Player p, int[][][] blocks, Location l, boolean rotation) {
		double degrees = 0;
		// Opens a new undo step before any addUndo below records into it.
		UndoManager.countUndo(p);
			
		//LOCATION	
		if (rotation) {
			// 0..359 picks one of four quarter turns with equal chance. Location.add changes l in
			// place, so the caller's Location is shifted too.
			int random = new Random().nextInt(360);
			if (random >= 0 && random < 90) {
				l = l.add(50, 0, 0);
				degrees = 90;
			} else if (random >= 90 && random < 180) {
				l = l.add(50, 0, 50);
				degrees = 180;
			} else if (random >= 180 && random < 270) {
				l = l.add(0, 0, 50);
				degrees = 270;
			} else {
				degrees = 0;
			}
		}

		//PASTE EDITSESSION
		for (int x = 0; x < blocks.length; x++) {
			for (int y = 0; y < blocks[x].length; y++) {
				for (int z = 0; z < blocks[x][y].length; z++) {
					// Cloned so l stays unchanged as the rotation pivot for every block.
					Location loc = l.clone();
					
					loc.add(x, y, z);						
					if (blocks[x][y][z] != 0) {
						String encoded = blocks[x][y][z] + "";					
						Block b = loc.getBlock();
						
						//ROTATION
						Vector v = b.getLocation().toVector()
								.subtract(l.toVector());						
						Vector r = rotateVectorAroundY(v, degrees);
						// Rounded, as sine and cosine are not exact at 90, 180 and 270 degrees.
						double xV = Math.round(l.getX() + r.getX());
						double yV = l.getY() + r.getY();
						double zV = Math.round(l.getZ() + r.getZ());
						Block bNew = new Location(loc.getWorld(), xV, yV, zV).getBlock();					
						
						int id;

						// The id ends where "0000" begins. An id ending in 0 produces five or more
						// zeros in a row, so the id then ends where the last "0000" begins: id 10
						// with data 3 gives 1000003, which decodes to 10, and id 100 with data 3
						// gives 10000003, which decodes to 100. With data 0 the text ends in
						// "00000": 500000 decodes to 5.
						if (encoded.contains("00000")) {
							if (encoded.endsWith("00000")) {
								id = Integer.parseInt(encoded.replace("00000", ""));
							} else {
								id = Integer.parseInt(encoded.substring(0, encoded.lastIndexOf("0000")));
							}
						} else {
							id = Integer.parseInt(encoded.split("0000")[0]);
						}	

						// Data is the text after the first "0000": 1000003 gives "03", which is 3.
						byte data = Byte.parseByte(encoded.split("0000")[1]);
						
						//SET ROTATION FENCE GATES
						if (id == 107 || (id >= 183 && id <= 187)) {
							// Only the facing (data 0 to 3) turns; the bits above it (open 4, powered 8)
							// are kept.
							byte open = (byte) (data & ~3);
							data = (byte) (data & 3);
							if (degrees == 90) {
								if (data == 0) {
									data = 1;
								} else if (data == 1) {
									data = 2;
								} else if (data == 2) {
									data = 3;
								} else {
									data = 0;
								}
							} else if (degrees == 180) {
								if (data == 0) {
									data = 2;
								} else if (data == 1) {
									data = 3;
								} else if (data == 2) {
									data = 0;
								} else {
									data = 1;
								}
							} else if (degrees == 270) {
								if (data == 0) {
									data = 3;
								} else if (data == 1) {
									data = 0;
								} else if (data == 2) {
									data = 1;
								} else {
									data = 2;
								}
							}
							data = (byte) (data | open);
						}

						// The old block state is recorded before it is overwritten, so undo can
						// restore it.
						UndoManager.addUndo(p, bNew);
						Nophysics.setBlocks(bNew, id, data, false);
					}
				}
			}
		}
	}
	
	/**
	 * Speichert eine Auswahl in einer Datei.
	 * 
	 * Wenn der Ordner/die Datei nicht existiert, wird diese(r) erstellt.
	 * 
	 * @param name Name des Baums bzw. Pakets.
	 * @param id Nummer der Datei.
	 * @param blocks Baum als Array.
	 * @param isPackage Gibt an, ob in einem Paket gespeichert wird.
	 */
	public static void saveSession(final String name, final int id, final int[][][] blocks, final boolean isPackage) {
		
		ObjectOutputStream oos = null;
		FileOutputStream fout = null;
		File f = null;
		File dir = null;
		File base = null;
		
		if (!isPackage) {
			f = new File(Variables.plugin.getDataFolder() + "/trees/" + name + "/" + id + ".tree");
			dir = new File(Variables.plugin.getDataFolder() + "/trees/" + name);
			base = new File(Variables.plugin.getDataFolder() + "/trees/");
		} else {
			// Package folders carry a "pack-" prefix on the given name.
			f = new File(Variables.plugin.getDataFolder() + "/trees/PACKAGES/pack-" + name + "/" + id + ".tree");
			dir = new File(Variables.plugin.getDataFolder() + "/trees/PACKAGES/pack-" + name);
			base = new File(Variables.plugin.getDataFolder() + "/trees/PACKAGES/");
		}
		
		// Only dir is checked; f is dir plus "/<id>.tree", so it lies inside base too.
		if (!isInside(base, dir)) {
			return;
		}
		
		// A failure here is only printed; writing is still attempted.
		try {
			dir.mkdirs();
			f.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		try {
			fout = new FileOutputStream(f);
			oos = new ObjectOutputStream(fout);
			oos.writeObject(blocks);
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads single trees only, never package folders.
	 */
	public static int[][][] loadSession(String name, int id) {		
		File f = new File(Variables.plugin.getDataFolder() + "/trees/" + name + "/" + id + ".tree");
		// Rejected paths and read failures both return this empty array, never null.
		int[][][] loaded = new int[0][0][0];
		
		if (!isInside(new File(Variables.plugin.getDataFolder() + "/trees/"), f)) {
			return loaded;
		}
		
		try (FileInputStream streamIn = new FileInputStream(f); ObjectInputStream objectinputstream = new ObjectInputStream(streamIn)) {
			loaded = (int[][][]) objectinputstream.readObject();
		} catch (final Exception e) {	
			e.printStackTrace();
		}

		return loaded;
	}
}
