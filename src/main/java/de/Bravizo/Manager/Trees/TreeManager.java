package de.Bravizo.Manager.Trees;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;

public class TreeManager {
	
	public static HashMap<String, Location> signLoc = new HashMap<>();
	
	/**
	 * Canonical paths resolve ".." and links, so a name like "../x" fails the prefix test. The
	 * appended separator keeps a sibling such as "trees2" from matching "trees" and excludes base
	 * itself.
	 */
	private static boolean isInside(File base, File file) {
		try {
			return file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	/** 
	 * Ordner samt aller enthaltenen Dateien löschen.
	 * 
	 * @param path Ordner, der gelöscht wird.
	 * @return true, wenn der Ordner gelöscht wurde.
	 */
	public static boolean deleteFiles(File path) {
		// Contents are removed depth-first before the folder, because File.delete fails on a
		// non-empty directory. The return value reflects only path itself.
		if(path.exists()) {
			File[] files = path.listFiles();
			for(int i=0; i<files.length; i++) {
				if(files[i].isDirectory()) {
					deleteFiles(files[i]);
				}
				else {
					files[i].delete();
				}
			}
		}
		return(path.delete());
	}
	
	/**
	 * Dateien des Baums löschen.
	 * 
	 * @param isPackage Gibt an, ob Ordner ein Paket oder ein einfacher Baum ist.
	 * @param treeName Name des zu löschenden Baum.
	 */
	public static void deleteTree(boolean isPackage, String treeName) {
		
		//SELECT FILE
		if (!isPackage) {
			
			File folder = new File(Variables.plugin.getDataFolder().getAbsolutePath() + "/trees/");
			File folderPath = new File(Variables.plugin.getDataFolder().getAbsolutePath() + "/trees/" + treeName);
			if (!isInside(folder, folderPath)) {
				return;
			}
		
			deleteFiles(folderPath);
			// Also removes entries whose name differs only in case, e.g. "Oak" when "oak" was
			// given.
			for (File file : folder.listFiles()) {
				if (file.getName().equalsIgnoreCase(treeName)) {
					deleteFiles(file);
				}
			}
			
			//REMOVE SPAWN IF EXISTS
			if (Files.getLocationz().getLoc(false, "tree." + treeName) != null) {
				Files.getLocationz().getLoc(false, "tree." + treeName).getBlock().setType(Material.AIR);			
				Files.getLocationz().deleteLoc("tree." + treeName);
			}

		} else {
			
			File folder = new File(Variables.plugin.getDataFolder().getAbsolutePath() + "/trees/PACKAGES/");
			File folderPath = new File(Variables.plugin.getDataFolder().getAbsolutePath() + "/trees/PACKAGES/" + treeName);
			if (!isInside(folder, folderPath)) {
				return;
			}
			
			deleteFiles(folderPath);
			for (File file : folder.listFiles()) {
				if (file.getName().equalsIgnoreCase(treeName)) {
					deleteFiles(file);
				}
			}
		}
	}
	
	/**
	 * Alle Baum-Namen verarbeiten.
	 * 
	 * @return Liste mit allen Baum-Namen.
	 */
	public static ArrayList<String> getTreeNames() {
		ArrayList<String> list = new ArrayList<String>();
		File folder = new File(Variables.plugin.getDataFolder().getAbsolutePath() + "/trees/");		
		
		// A missing folder yields an empty list, never null.
		if (folder.exists()) {
			for (File file : folder.listFiles()) {
				// PACKAGES holds packages rather than a tree, so it is skipped here regardless of
				// case.
				if (!file.getName().equalsIgnoreCase("PACKAGES")) {				
					list.add(file.getName());
				}
			}
			return(list);
		} else {
			return(list);
		}
	}
	
	/**
	 * Menge an Bäumen pro Baum-Name.
	 * 
	 * @param treeName Name des Baums.
	 * @return Menge an Bäumen mit diesem Namen.
	 */
	public static int getTreeAmount(String treeName) {
		// Counts the entries in the tree's folder, one per saved "<id>.tree" file. A missing
		// folder gives 0.
		File folder = new File(Variables.plugin.getDataFolder().getAbsolutePath() + "/trees/" + treeName);
		int amount = 0;
		
		if (folder.exists()) {
			for (File file : folder.listFiles()) {
				if (!file.getName().equalsIgnoreCase("PACKAGES")) {
					amount += 1;
				}
			}
			return(amount);
		} else {
			return(amount);
		}
	}
	
	/**
	 * Alle Paket-Namen verarbeiten.
	 * 
	 * @return Liste mit allen Paket-Namen.
	 */
	public static ArrayList<String> getPackageNames() {
		ArrayList<String> list = new ArrayList<String>();
		File folder = new File(Variables.plugin.getDataFolder().getAbsolutePath() + "/trees/PACKAGES/");		
		
		if (folder.exists()) {
			for (File file : folder.listFiles()) {
				list.add(file.getName());
			}
			return(list);
		} else {
			return(list);
		}
	}
}
