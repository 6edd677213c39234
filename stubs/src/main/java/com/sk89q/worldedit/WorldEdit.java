// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.sk89q.worldedit.bukkit.BukkitPlayer;
import com.sk89q.worldedit.session.ClipboardHolder;

import standin.StandInServer;

/**
 * Holds one LocalSession per player name and carries out the "//" commands the stand-in knows:
 * //pos1, //pos2, //copy and //paste [-a]. Every other "//" command is only reported.
 */
public class WorldEdit {

	private static final WorldEdit instance = new WorldEdit();

	private final Map<String, LocalSession> sessions = new HashMap<String, LocalSession>();

	private WorldEdit() {
	}

	public static WorldEdit getInstance() {
		return instance;
	}

	public LocalSession getSession(LocalPlayer player) {
		LocalSession session = sessions.get(player.getName());
		if (session == null) {
			session = new LocalSession();
			sessions.put(player.getName(), session);
		}
		return session;
	}

	/**
	 * Stand-in entry point for a chat line starting with "//", called by the plug-in's listener.
	 */
	public void handleCommand(BukkitPlayer player, String message) {
		Player p = player.getPlayer();
		LocalSession session = getSession(player);
		String[] args = message.substring(2).trim().split(" +");
		String command = args[0].toLowerCase();
		Location loc = p.getLocation();
		Vector position = new Vector(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());

		if (command.equals("pos1") || command.equals("pos2")) {
			session.setPosition(command.equals("pos1") ? 1 : 2, p.getWorld(), position);
			// This and every other message in handleCommand goes to the server log through
			// StandInServer.log and never reaches the player, whereas WorldEdit sends its
			// feedback, such as "Make a region selection first.", to the player's chat.
			StandInServer.log("[WorldEdit] " + p.getName() + " " + command + " set to "
					+ position.getBlockX() + " " + position.getBlockY() + " " + position.getBlockZ());
		} else if (command.equals("copy")) {
			Vector[] corners = session.getSelectionCorners(p.getWorld());
			if (corners == null) {
				StandInServer.log("[WorldEdit] " + p.getName() + ": Make a region selection first.");
				return;
			}
			EditSession editSession = session.createEditSession(player);
			CuboidClipboard blocks = new CuboidClipboard(corners[1].subtract(corners[0]).add(1, 1, 1), corners[0]);
			blocks.copy(editSession);
			// Pasting puts the copy where it was, seen from the player's position.
			blocks.setOffset(corners[0].subtract(position));
			session.setClipboard(new ClipboardHolder(new CopiedClipboard(blocks, corners[0], corners[1])));
			StandInServer.log("[WorldEdit] " + p.getName() + " copied " + blocks.getVolume() + " blocks from "
					+ text(corners[0]) + " to " + text(corners[1]));
		} else if (command.equals("paste")) {
			CopiedClipboard clipboard;
			try {
				clipboard = (CopiedClipboard) session.getClipboard().getClipboard();
			} catch (EmptyClipboardException e) {
				StandInServer.log("[WorldEdit] " + p.getName() + ": " + e.getMessage());
				return;
			}
			boolean noAir = false;
			for (int i = 1; i < args.length; i++) {
				if (args[i].startsWith("-") && args[i].contains("a")) {
					noAir = true;
				}
			}
			EditSession editSession = session.createEditSession(player);
			try {
				clipboard.getBlocks().paste(editSession, position, noAir);
			} catch (MaxChangedBlocksException e) {
				StandInServer.log("[WorldEdit] " + p.getName() + ": " + e.getMessage());
			}
			StandInServer.log("[WorldEdit] " + p.getName() + " pasted the clipboard at " + text(position)
					+ (noAir ? " without air" : "") + ", " + editSession.getChangeCount() + " blocks changed");
		} else {
			StandInServer.log("[WorldEdit] " + p.getName() + " " + message + " (not carried out by the stand-in)");
		}
	}

	private static String text(Vector v) {
		return v.getBlockX() + " " + v.getBlockY() + " " + v.getBlockZ();
	}
}
