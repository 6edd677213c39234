package de.Bravizo.Methods;

import de.Bravizo.Api.Multiverse;
import de.Bravizo.Api.Worldedit;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.bukkit.entity.Player;

/**
 * Version check against the plugin site, feedback about missing plugins, and the download of
 * world maps.
 */
public class UpdateFetcher {

	/**
	 * Tells the console which systems are switched off because their plugin is missing.
	 */
	public static void sendUpdateFeedbackSystems() {
		if (!Multiverse.isInstalled()) {
			for (String line : Variables.noMultiverse) {
				System.out.println(Variables.prefix + line);
			}
		}
		if (!Worldedit.isInstalled()) {
			for (String line : Variables.noWorldEdit) {
				System.out.println(Variables.prefix + line);
			}
		}
	}

	/**
	 * Tells the player which systems are switched off because their plugin is missing. With every
	 * plugin there, the running version is shown instead.
	 */
	public static void sendUpdateFeedback(Player p) {
		if (!Multiverse.isInstalled()) {
			for (String line : Variables.noMultiverse) {
				p.sendMessage(Variables.prefix + line);
			}
		}
		if (!Worldedit.isInstalled()) {
			for (String line : Variables.noWorldEdit) {
				p.sendMessage(Variables.prefix + line);
			}
		}
		if (Multiverse.isInstalled() && Worldedit.isInstalled()) {
			for (String line : Variables.updated) {
				p.sendMessage(Variables.prefix + line);
			}
		}
	}

	/**
	 * Reads the newest version from the first line of the plugin site (config key "BravizoTools")
	 * and tells the player whether this version is the newest.
	 */
	public static void sendUpdateInfo(Player p) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(Files.getConfig().getString("BravizoTools")).openStream(), "UTF-8"));
			String newest = reader.readLine();
			reader.close();
			if (newest.equals(Variables.plugin.getDescription().getVersion())) {
				for (String line : Variables.updated) {
					p.sendMessage(Variables.prefix + line);
				}
			} else {
				for (String line : Variables.update) {
					p.sendMessage(Variables.prefix + line);
				}
			}
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * Saves the archive behind the link as plugins/BravizoTools/map.zip.
	 */
	public static void downloadMap(String url) throws IOException {
		File file = new File("plugins/BravizoTools", "map.zip");
		file.getParentFile().mkdirs();
		InputStream in = new URL(url).openStream();
		java.nio.file.Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		in.close();
	}

	/**
	 * Unpacks the archive zip into the world folder folder (e.g. "LinkedWorld/"). An entry whose
	 * path leads out of that folder stops the unpacking.
	 */
	public static void unzipMap(String folder, String zip) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		ZipEntry entry;
		while ((entry = in.getNextEntry()) != null) {
			File file = new File(folder, entry.getName());
			if (!file.getCanonicalPath().startsWith(new File(folder).getCanonicalPath() + File.separator)) {
				in.close();
				throw new IOException("Zip entry outside of " + folder + ": " + entry.getName());
			}
			if (entry.isDirectory()) {
				file.mkdirs();
			} else {
				file.getParentFile().mkdirs();
				java.nio.file.Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		in.close();
	}
}
