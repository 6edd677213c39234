// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.block;

/** The state of a sign (wall sign or sign post), four lines of text. */
public interface Sign extends BlockState {

	String[] getLines();

	String getLine(int index) throws IndexOutOfBoundsException;

	void setLine(int index, String line) throws IndexOutOfBoundsException;
}
