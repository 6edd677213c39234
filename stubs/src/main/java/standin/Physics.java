// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.util.ArrayDeque;

import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;

/**
 * Block updates, kept small. A block changed with physics updates itself and its six neighbours;
 * each update fires BlockPhysicsEvent and, unless cancelled, applies these rules: sand, gravel,
 * anvils and concrete powder above air or liquid fall (EntityChangeBlockEvent first; cancelled, the
 * block stays); a ladder without a block behind it and a door half without its other half break;
 * a redstone lamp next to a redstone block or torch turns on, without one turns off
 * (BlockRedstoneEvent first: the new current decides). Updates are queued, at most 10000 at once.
 */
public class Physics {

	private static final BlockFace[] NEIGHBOURS = { BlockFace.DOWN, BlockFace.UP, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.WEST, BlockFace.EAST };
	private final StandInServer server;
	private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
	private boolean running;

	Physics(StandInServer server) {
		this.server = server;
	}

	/** Updates block and its neighbours (after block changed to type changed). */
	void around(StandInBlock block, int changed) {
		queue.add(new Object[] { block, changed });
		for (BlockFace face : NEIGHBOURS) {
			queue.add(new Object[] { block.getRelative(face), changed });
		}
		if (running) {
			return;
		}
		running = true;
		try {
			for (int n = 0; n < 10000 && !queue.isEmpty(); n++) {
				Object[] next = queue.poll();
				update((StandInBlock) next[0], (Integer) next[1]);
			}
		} finally {
			queue.clear();
			running = false;
		}
	}

	/** One update: BlockPhysicsEvent, then the rules. False if the event was cancelled. */
	boolean update(StandInBlock b, int changed) {
		if (b.y < 0 || b.y > 255) {
			return true;
		}
		BlockPhysicsEvent event = new BlockPhysicsEvent(b, changed);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		int id = b.getTypeId();
		int data = b.getData();
		if ((id == 12 || id == 13 || id == 145 || id == 252) && b.y > 0 && fallsInto(b.world.typeId(b.x, b.y - 1, b.z))) {
			fall(b, id, data);
		} else if (id == 65 && !laddered(b, data)) {
			b.world.setBlock(b.x, b.y, b.z, 0, 0, true);
		} else if ((id == 64 || id == 71 || (id >= 193 && id <= 197)) && b.world.typeId(b.x, (data & 8) == 0 ? b.y + 1 : b.y - 1, b.z) != id) {
			b.world.setBlock(b.x, b.y, b.z, 0, 0, true);
		} else if (id == 123 || id == 124) {
			boolean powered = false;
			for (BlockFace face : NEIGHBOURS) {
				int n = b.getRelative(face).getTypeId();
				powered |= n == 152 || n == 76;
			}
			if (powered != (id == 124)) {
				BlockRedstoneEvent redstone = new BlockRedstoneEvent(b, powered ? 15 : 0);
				server.getPluginManager().callEvent(redstone);
				int lamp = redstone.getNewCurrent() > 0 ? 124 : 123;
				if (lamp != id) {
					b.world.setBlock(b.x, b.y, b.z, lamp, 0, true);
				}
			}
		}
		return true;
	}

	private static boolean fallsInto(int id) {
		return id == 0 || id == 51 || (id >= 8 && id <= 11);
	}

	private static boolean laddered(StandInBlock b, int data) {
		int[][] behind = { { 0, 1 }, { 0, -1 }, { 1, 0 }, { -1, 0 } };
		return data >= 2 && data <= 5 && b.world.typeId(b.x + behind[data - 2][0], b.y, b.z + behind[data - 2][1]) != 0;
	}

	private void fall(StandInBlock b, int id, int data) {
		EntityChangeBlockEvent event = new EntityChangeBlockEvent(b, (byte) 0);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		int y = b.y - 1;
		while (y > 0 && fallsInto(b.world.typeId(b.x, y - 1, b.z))) {
			y--;
		}
		b.world.setBlock(b.x, b.y, b.z, 0, 0, true);
		b.world.setBlock(b.x, y, b.z, id, data, true);
	}

	/**
	 * The console's "physics X Y Z": an update of the block as above, then ice, snow and snow
	 * blocks melt (BlockFadeEvent first; cancelled, they stay).
	 */
	String tick(StandInBlock b) {
		String before = b.getTypeId() + ":" + b.getData();
		boolean updated = update(b, b.getTypeId());
		int id = b.getTypeId();
		boolean faded = false;
		if (id == 78 || id == 79 || id == 80) {
			BlockFadeEvent fade = new BlockFadeEvent(b, new StandInBlockState(b, id == 79 ? 9 : 0, 0));
			server.getPluginManager().callEvent(fade);
			if (!fade.isCancelled()) {
				fade.getNewState().update(true, true);
				faded = true;
			} else {
				return before + " -> " + b.getTypeId() + ":" + b.getData() + (updated ? "" : " (physics cancelled)") + " (fade cancelled)";
			}
		}
		return before + " -> " + b.getTypeId() + ":" + b.getData() + (updated ? "" : " (physics cancelled)") + (faded ? " (faded)" : "");
	}
}
