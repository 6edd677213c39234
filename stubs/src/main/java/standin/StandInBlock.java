// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;

/** A block position of a world; reads and writes go to the world's chunk. Equal by world and position. */
public class StandInBlock implements Block {

	final StandInWorld world;
	final int x;
	final int y;
	final int z;

	StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public byte getData() {
		return (byte) world.data(x, y, z);
	}

	@Override
	public Block getRelative(int modX, int modY, int modZ) {
		return world.getBlockAt(x + modX, y + modY, z + modZ);
	}

	@Override
	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	@Override
	public Block getRelative(BlockFace face, int distance) {
		return getRelative(face.getModX() * distance, face.getModY() * distance, face.getModZ() * distance);
	}

	@Override
	public Material getType() {
		return Material.getMaterial(getTypeId());
	}

	@Override
	public int getTypeId() {
		return world.typeId(x, y, z);
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getZ() {
		return z;
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public Chunk getChunk() {
		return world.getChunkAt(x >> 4, z >> 4);
	}

	@Override
	public void setData(byte data) {
		setData(data, true);
	}

	@Override
	public void setData(byte data, boolean applyPhysics) {
		world.setBlock(x, y, z, getTypeId(), data, applyPhysics);
	}

	@Override
	public void setType(Material type) {
		setType(type, true);
	}

	@Override
	public void setType(Material type, boolean applyPhysics) {
		setTypeId(type.getId(), applyPhysics);
	}

	@Override
	public boolean setTypeId(int type) {
		return setTypeId(type, true);
	}

	/** Sets the type with data 0. */
	@Override
	public boolean setTypeId(int type, boolean applyPhysics) {
		return setTypeIdAndData(type, (byte) 0, applyPhysics);
	}

	@Override
	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		return world.setBlock(x, y, z, type, data, applyPhysics);
	}

	@Override
	public BlockState getState() {
		int id = getTypeId();
		if (id == 63 || id == 68) {
			return new StandInBlockState.SignState(this);
		}
		if (id == 61 || id == 62) {
			return new StandInBlockState.FurnaceState(this);
		}
		// Every other type, chests and other containers included, gets a plain type-and-data state
		// in this stub, unlike CraftBukkit, which gives containers and other tile entities a state
		// of their own class.
		return new StandInBlockState(this);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StandInBlock)) {
			return false;
		}
		StandInBlock b = (StandInBlock) o;
		return b.world == world && b.x == x && b.y == y && b.z == z;
	}

	@Override
	public int hashCode() {
		return ((y << 24) ^ (x * 8191) ^ (z * 131071)) + world.hashCode();
	}

	@Override
	public String toString() {
		return "StandInBlock{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getTypeId() + ":" + getData() + "}";
	}
}
