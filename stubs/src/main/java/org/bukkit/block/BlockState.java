// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

/** A snapshot of a block; update() writes it back. */
public interface BlockState {

	Block getBlock();

	MaterialData getData();

	Material getType();

	@Deprecated
	int getTypeId();

	World getWorld();

	int getX();

	int getY();

	int getZ();

	Location getLocation();

	Location getLocation(Location loc);

	Chunk getChunk();

	void setData(MaterialData data);

	void setType(Material type);

	@Deprecated
	boolean setTypeId(int type);

	boolean update();

	boolean update(boolean force);

	boolean update(boolean force, boolean applyPhysics);

	@Deprecated
	byte getRawData();

	@Deprecated
	void setRawData(byte data);

	boolean isPlaced();
}
