// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/** A mutable 3D vector; the arithmetic methods change this vector and return it. */
public class Vector implements Cloneable {

	private static final double EPSILON = 0.000001;

	protected double x;
	protected double y;
	protected double z;

	public Vector() {
		this(0, 0, 0);
	}

	public Vector(int x, int y, int z) {
		this((double) x, (double) y, (double) z);
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector add(Vector vec) {
		x += vec.x;
		y += vec.y;
		z += vec.z;
		return this;
	}

	public Vector subtract(Vector vec) {
		x -= vec.x;
		y -= vec.y;
		z -= vec.z;
		return this;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** Equal when every coordinate differs by less than 0.000001. */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Vector)) {
			return false;
		}
		Vector other = (Vector) obj;
		return Math.abs(x - other.x) < EPSILON && Math.abs(y - other.y) < EPSILON && Math.abs(z - other.z) < EPSILON;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		hash = 79 * hash + Long.hashCode(Double.doubleToLongBits(x));
		hash = 79 * hash + Long.hashCode(Double.doubleToLongBits(y));
		hash = 79 * hash + Long.hashCode(Double.doubleToLongBits(z));
		return hash;
	}

	@Override
	public Vector clone() {
		try {
			return (Vector) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}

	public Location toLocation(World world) {
		return new Location(world, x, y, z);
	}
}
