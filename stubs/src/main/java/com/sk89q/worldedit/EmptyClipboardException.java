// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit;

/** Thrown when a player's clipboard is used before anything was copied into it. */
public class EmptyClipboardException extends Exception {

	private static final long serialVersionUID = 1L;

	public EmptyClipboardException() {
		super("Your clipboard is empty. Use //copy first.");
	}
}
