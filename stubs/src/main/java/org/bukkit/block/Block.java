// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block of a world: a type id and a data byte. */
public interface Block {

	@Deprecated
	byte getData();

	Block getRelative(int modX, int modY, int modZ);

	Block getRelative(BlockFace face);

	Block getRelative(BlockFace face, int distance);

	Material getType();

	@Deprecated
	int getTypeId();

	World getWorld();

	int getX();

	int getY();

	int getZ();

	Location getLocation();

	Chunk getChunk();

	@Deprecated
	void setData(byte data);

	@Deprecated
	void setData(byte data, boolean applyPhysics);

	void setType(Material type);

	void setType(Material type, boolean applyPhysics);

	@Deprecated
	boolean setTypeId(int type);

	@Deprecated
	boolean setTypeId(int type, boolean applyPhysics);

	@Deprecated
	boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);

	BlockState getState();
}
