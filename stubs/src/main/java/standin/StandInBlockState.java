// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.block.BlockState;
import org.bukkit.block.Furnace;
import org.bukkit.block.Sign;

/** A snapshot of a block's type and data; update() writes it back. */
public class StandInBlockState implements BlockState {

	final StandInBlock block;
	int type;
	byte data;

	StandInBlockState(StandInBlock block) {
		this.block = block;
		this.type = block.getTypeId();
		this.data = block.getData();
	}

	/** A state for a type and data not (yet) in the world, e.g. what a fading block becomes. */
	StandInBlockState(StandInBlock block, int type, int data) {
		this.block = block;
		this.type = type;
		this.data = (byte) data;
	}

	@Override
	public int getTypeId() {
		return type;
	}

	@Override
	public boolean setTypeId(int type) {
		this.type = type;
		return true;
	}

	@Override
	public boolean update() {
		return update(false);
	}

	@Override
	public boolean update(boolean force) {
		return update(force, true);
	}

	/** Writes type and data back; without force only if the block still has the snapshot's type. */
	@Override
	public boolean update(boolean force, boolean applyPhysics) {
		if (!force && block.getTypeId() != type) {
			return false;
		}
		block.world.setBlock(block.x, block.y, block.z, type, data, applyPhysics);
		return true;
	}

	@Override
	public byte getRawData() {
		return data;
	}

	@Override
	public void setRawData(byte data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "StandInBlockState{" + block + " -> " + type + ":" + data + "}";
	}

	/** A sign post or wall sign: four lines, written back with update(). */
	static class SignState extends StandInBlockState implements Sign {

		private final String[] lines = new String[4];

		SignState(StandInBlock block) {
			super(block);
			StandInWorld.Tile tile = block.world.tile(block.x, block.y, block.z, false);
			for (int i = 0; i < 4; i++) {
				lines[i] = tile == null ? "" : tile.lines[i];
			}
		}

		@Override
		public String[] getLines() {
			return lines.clone();
		}

		@Override
		public String getLine(int index) {
			return lines[index];
		}

		@Override
		public void setLine(int index, String line) {
			lines[index] = line == null ? "" : line;
		}

		@Override
		public boolean update(boolean force, boolean applyPhysics) {
			if (!super.update(force, applyPhysics)) {
				return false;
			}
			System.arraycopy(lines, 0, block.world.tile(block.x, block.y, block.z, true).lines, 0, 4);
			for (CraftPlayer p : block.world.server.players.values()) {
				if (p.getWorld() == block.world) {
					p.show("sign " + block.x + " " + block.y + " " + block.z + " " + String.join(" | ", lines));
				}
			}
			return true;
		}
	}

	/** A furnace: burn and cook time, written back with update(), and its three slots. */
	static class FurnaceState extends StandInBlockState implements Furnace {

		private short burnTime;
		private short cookTime;

		FurnaceState(StandInBlock block) {
			super(block);
			StandInWorld.Tile tile = block.world.tile(block.x, block.y, block.z, false);
			if (tile != null) {
				burnTime = tile.burnTime;
				cookTime = tile.cookTime;
			}
		}

		@Override
		public void setBurnTime(short burnTime) {
			this.burnTime = burnTime;
		}

		@Override
		public boolean update(boolean force, boolean applyPhysics) {
			if (!super.update(force, applyPhysics)) {
				return false;
			}
			StandInWorld.Tile tile = block.world.tile(block.x, block.y, block.z, true);
			tile.burnTime = burnTime;
			tile.cookTime = cookTime;
			return true;
		}
	}
}
