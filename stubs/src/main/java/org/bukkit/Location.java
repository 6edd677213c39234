// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/** A position in a world with a looking direction (yaw, pitch in degrees). Mutable. */
public class Location implements Cloneable {

	private World world;
	private double x;
	private double y;
	private double z;
	private float pitch;
	private float yaw;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.pitch = pitch;
		this.yaw = yaw;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public double getX() {
		return x;
	}

	public int getBlockX() {
		return locToBlock(x);
	}

	public double getY() {
		return y;
	}

	public int getBlockY() {
		return locToBlock(y);
	}

	public double getZ() {
		return z;
	}

	public int getBlockZ() {
		return locToBlock(z);
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	/** Rotation around the vertical axis: 0 looks to +z (south), 90 to -x (west). */
	public float getYaw() {
		return yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	/** Up-down angle: -90 looks straight up, 90 straight down. */
	public float getPitch() {
		return pitch;
	}

	/** Unit vector of the looking direction. */
	public Vector getDirection() {
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);
		double horizontal = Math.cos(pitchRad);
		return new Vector(-horizontal * Math.sin(yawRad), -Math.sin(pitchRad), horizontal * Math.cos(yawRad));
	}

	/** Sets yaw and pitch to look along vector. */
	public Location setDirection(Vector vector) {
		double vx = vector.getX();
		double vz = vector.getZ();
		if (vx == 0 && vz == 0) {
			pitch = vector.getY() > 0 ? -90 : 90;
			return this;
		}
		double theta = Math.atan2(-vx, vz);
		yaw = (float) Math.toDegrees((theta + 2 * Math.PI) % (2 * Math.PI));
		double xz = Math.sqrt(vx * vx + vz * vz);
		pitch = (float) Math.toDegrees(Math.atan(-vector.getY() / xz));
		return this;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(double x, double y, double z) {
		this.x -= x;
		this.y -= y;
		this.z -= z;
		return this;
	}

	public double distanceSquared(Location o) {
		if (o == null) {
			throw new IllegalArgumentException("Cannot measure distance to a null location");
		} else if (o.getWorld() == null || getWorld() == null) {
			throw new IllegalArgumentException("Cannot measure distance to a null world");
		} else if (o.getWorld() != getWorld()) {
			throw new IllegalArgumentException("Cannot measure distance between " + getWorld().getName() + " and " + o.getWorld().getName());
		}
		double dx = x - o.x;
		double dy = y - o.y;
		double dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Location)) {
			return false;
		}
		Location other = (Location) obj;
		if (world != other.world && (world == null || !world.equals(other.world))) {
			return false;
		}
		return Double.doubleToLongBits(x) == Double.doubleToLongBits(other.x)
				&& Double.doubleToLongBits(y) == Double.doubleToLongBits(other.y)
				&& Double.doubleToLongBits(z) == Double.doubleToLongBits(other.z)
				&& Float.floatToIntBits(pitch) == Float.floatToIntBits(other.pitch)
				&& Float.floatToIntBits(yaw) == Float.floatToIntBits(other.yaw);
	}

	@Override
	public int hashCode() {
		// Starts from the world's hash, whereas Bukkit starts from 3 and then mixes in the world,
		// so the numbers differ from Bukkit's; equal locations still get equal hashes.
		int hash = world != null ? world.hashCode() : 0;
		hash = 19 * hash + Long.hashCode(Double.doubleToLongBits(x));
		hash = 19 * hash + Long.hashCode(Double.doubleToLongBits(y));
		hash = 19 * hash + Long.hashCode(Double.doubleToLongBits(z));
		hash = 19 * hash + Float.floatToIntBits(pitch);
		hash = 19 * hash + Float.floatToIntBits(yaw);
		return hash;
	}

	@Override
	public String toString() {
		return "Location{world=" + (world == null ? null : world.getName()) + ",x=" + x + ",y=" + y + ",z=" + z + ",pitch=" + pitch + ",yaw=" + yaw + '}';
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	@Override
	public Location clone() {
		try {
			return (Location) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	/** The block coordinate containing a position (rounded down). */
	public static int locToBlock(double loc) {
		return (int) Math.floor(loc);
	}
}
