// Stand-in for WorldEdit 6, written from BravizoTools' calls only.
package com.sk89q.worldedit.function.mask;

import com.sk89q.worldedit.Vector;

/** Decides which positions an edit session may change. */
public interface Mask {

	boolean test(Vector vector);
}
