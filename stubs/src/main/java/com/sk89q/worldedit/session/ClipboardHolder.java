// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.extent.clipboard.Clipboard;

/** Holds the clipboard of a session. */
public class ClipboardHolder {

	private final Clipboard clipboard;

	public ClipboardHolder(Clipboard clipboard) {
		this.clipboard = clipboard;
	}

	public Clipboard getClipboard() {
		return clipboard;
	}
}
