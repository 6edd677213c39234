// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Painting;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Something with a position in a world: the base of the player, and the entities the console
 * makes (a hung painting, a dropped item). As a command sender it has no permissions and
 * prints nothing.
 */
public abstract class StandInEntity implements Entity {

	protected final StandInServer server;
	final UUID uuid;
	protected Location location;
	boolean dead;

	protected StandInEntity(StandInServer server, Location location, UUID uuid) {
		this.server = server;
		this.location = location.clone();
		this.uuid = uuid == null ? UUID.randomUUID() : uuid;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location location) {
		if (dead) {
			return false;
		}
		move(location);
		return true;
	}

	/** Changes the position (and world), keeping the entity lists of the worlds right. */
	protected void move(Location to) {
		StandInWorld from = (StandInWorld) getWorld();
		if (from != to.getWorld() && !(this instanceof Player)) {
			from.entities.remove(this);
			((StandInWorld) to.getWorld()).entities.add(this);
		}
		this.location = to.clone();
	}

	@Override
	public void remove() {
		dead = true;
		((StandInWorld) getWorld()).entities.remove(this);
	}

	@Override
	public boolean isDead() {
		return dead;
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void sendMessage(String message) {
	}

	@Override
	public String getName() {
		return getType().name();
	}

	@Override
	public boolean hasPermission(String name) {
		return isOp();
	}

	@Override
	public boolean isOp() {
		return false;
	}

	@Override
	public void setOp(boolean value) {
	}

	/** A painting hung on a block face; its art changes are printed for the world. */
	static class StandInPainting extends StandInEntity implements Painting {

		private org.bukkit.Art art = org.bukkit.Art.KEBAB;
		private BlockFace facing;
		boolean placed;

		StandInPainting(StandInServer server, Location location, BlockFace facing) {
			super(server, location, null);
			this.facing = facing;
		}

		@Override
		public EntityType getType() {
			return EntityType.PAINTING;
		}

		@Override
		public boolean setArt(org.bukkit.Art art) {
			return setArt(art, false);
		}

		/**
		 * As on the server, the painting with its new art is put into the world as a new painting
		 * entity, also while its HangingPlaceEvent is called: cancelling that event then leaves
		 * only this one.
		 */
		@Override
		public boolean setArt(org.bukkit.Art art, boolean force) {
			this.art = art;
			if (placed) {
				StandInServer.log("[" + getWorld().getName() + "] painting " + describe());
			} else {
				place();
			}
			return true;
		}

		/** Puts the painting into its world. */
		void place() {
			placed = true;
			((StandInWorld) getWorld()).entities.add(this);
			StandInServer.log("[" + getWorld().getName() + "] painting placed " + describe());
		}

		@Override
		public void remove() {
			super.remove();
			if (placed) {
				StandInServer.log("[" + getWorld().getName() + "] painting removed " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
			}
		}

		String describe() {
			return location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + " facing " + facing + " art " + art;
		}
	}

	/** An item dropped by a player. */
	static class StandInItem extends StandInEntity implements org.bukkit.entity.Item {

		private ItemStack stack;

		StandInItem(StandInServer server, Location location, ItemStack stack) {
			super(server, location, null);
			this.stack = stack;
		}

		@Override
		public EntityType getType() {
			return EntityType.DROPPED_ITEM;
		}

		@Override
		public ItemStack getItemStack() {
			return stack;
		}
	}
}
