// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.Vector;

/** Copied blocks; the corners are the world positions the copy was taken from. */
public interface Clipboard {

	Vector getMinimumPoint();

	Vector getMaximumPoint();
}
