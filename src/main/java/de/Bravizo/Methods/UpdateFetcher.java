package de.Bravizo.Methods;

import de.Bravizo.Api.Multiverse;
import de.Bravizo.Api.Worldedit;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
		String version = Variables.plugin.getDescription().getVersion();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(Files.getConfig().getString("BravizoTools")).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String newest;
			try {
				newest = reader.readLine();
			} finally {
				reader.close();
			}
			if (newest != null && newest.trim().equals(version)) {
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
			p.sendMessage(Variables.prefix + "§cCould not check for updates§7!");
		}
	}

	/**
	 * Saves the archive behind the link as plugins/BravizoTools/map.zip.
	 */
	public static void downloadMap(String url) throws IOException {
		File file = new File("plugins/BravizoTools", "map.zip");
		file.getParentFile().mkdirs();

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(30000);
		InputStream in = connection.getInputStream();
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				copy(in, out);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Unpacks the archive zip into the world folder folder (e.g. "LinkedWorld/").
	 */
	public static void unzipMap(String folder, String zip) throws IOException {
		File dir = new File(folder);
		dir.mkdirs();
		String dirPath = dir.getCanonicalPath() + File.separator;

		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(dir, entry.getName());
				// entries like "../x" would land outside the world folder
				if (!file.getCanonicalPath().startsWith(dirPath)) {
					throw new IOException("Entry outside of " + folder + ": " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					file.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(file);
					try {
						copy(in, out);
					} finally {
						out.close();
					}
				}
				in.closeEntry();
			}
		} finally {
			in.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
	}
}
