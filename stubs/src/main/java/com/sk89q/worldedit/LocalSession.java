// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

import org.bukkit.Location;
import org.bukkit.World;

import com.sk89q.worldedit.bukkit.BukkitPlayer;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldedit.function.mask.Mask;
import com.sk89q.worldedit.session.ClipboardHolder;

/** One player's WorldEdit state: the selection (pos1, pos2 in one world) and clipboard. */
public class LocalSession {

	private String selectionWorld;
	private Vector pos1;
	private Vector pos2;
	private ClipboardHolder clipboard;
	/** Stays null: //mask is only reported by the stand-in. */
	private Mask mask;
	private final int blockChangeLimit = -1;

	public ClipboardHolder getClipboard() throws EmptyClipboardException {
		if (clipboard == null) {
			throw new EmptyClipboardException();
		}
		return clipboard;
	}

	public void setClipboard(ClipboardHolder clipboard) {
		this.clipboard = clipboard;
	}

	/** An edit session on the player's current world. */
	public EditSession createEditSession(LocalPlayer player) {
		return new EditSession(((BukkitPlayer) player).getPlayer().getWorld(), blockChangeLimit);
	}

	public Mask getMask() {
		return mask;
	}

	/** Keeps nothing: //undo is only reported by the stand-in. */
	public void remember(EditSession editSession) {
	}

	/**
	 * Sets the first (1) or second (2) corner. A corner in another world than the selection's
	 * starts a new selection there.
	 */
	void setPosition(int which, World world, Vector position) {
		if (!world.getName().equals(selectionWorld)) {
			selectionWorld = world.getName();
			pos1 = null;
			pos2 = null;
		}
		if (which == 1) {
			pos1 = position;
		} else {
			pos2 = position;
		}
	}

	/** @return {min, max} of the selection in the world, or null when it is not complete there */
	Vector[] getSelectionCorners(World world) {
		if (!world.getName().equals(selectionWorld) || pos1 == null || pos2 == null) {
			return null;
		}
		return new Vector[] {
				new Vector(Math.min(pos1.getBlockX(), pos2.getBlockX()), Math.min(pos1.getBlockY(), pos2.getBlockY()), Math.min(pos1.getBlockZ(), pos2.getBlockZ())),
				new Vector(Math.max(pos1.getBlockX(), pos2.getBlockX()), Math.max(pos1.getBlockY(), pos2.getBlockY()), Math.max(pos1.getBlockZ(), pos2.getBlockZ()))};
	}

	/**
	 * Stand-in access for WorldEditPlugin.getSelection(Player).
	 *
	 * @return the selection as Bukkit locations, or null when it is not complete in that world
	 */
	public Selection getSelection(World world) {
		Vector[] corners = getSelectionCorners(world);
		if (corners == null) {
			return null;
		}
		return new CuboidSelection(world,
				new Location(world, corners[0].getBlockX(), corners[0].getBlockY(), corners[0].getBlockZ()),
				new Location(world, corners[1].getBlockX(), corners[1].getBlockY(), corners[1].getBlockZ()));
	}
}
