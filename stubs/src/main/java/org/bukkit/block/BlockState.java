// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.block;

/** A snapshot of a block; update() writes it back. */
public interface BlockState {

	@Deprecated
	int getTypeId();

	@Deprecated
	boolean setTypeId(int type);

	boolean update();

	boolean update(boolean force);

	boolean update(boolean force, boolean applyPhysics);

	@Deprecated
	byte getRawData();

	@Deprecated
	void setRawData(byte data);
}
