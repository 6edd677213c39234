// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

/** An RGB colour (e.g. of leather armour); immutable. */
public final class Color {

	private final byte red;
	private final byte green;
	private final byte blue;

	private Color(int red, int green, int blue) {
		check(red, "Red");
		check(green, "Green");
		check(blue, "Blue");
		this.red = (byte) red;
		this.green = (byte) green;
		this.blue = (byte) blue;
	}

	private static void check(int value, String name) {
		if (value < 0 || value > 255) {
			throw new IllegalArgumentException(name + " is not between 0-255: " + value);
		}
	}

	public static Color fromRGB(int red, int green, int blue) throws IllegalArgumentException {
		return new Color(red, green, blue);
	}

	public static Color fromBGR(int blue, int green, int red) throws IllegalArgumentException {
		return new Color(red, green, blue);
	}

	public static Color fromRGB(int rgb) throws IllegalArgumentException {
		if ((rgb >> 24) != 0) {
			throw new IllegalArgumentException("Extrenuous data in: " + rgb);
		}
		return fromRGB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
	}

	public int getRed() {
		return red & 0xFF;
	}

	public int getGreen() {
		return green & 0xFF;
	}

	public int getBlue() {
		return blue & 0xFF;
	}

	/**
	 * Bukkit's Color also has asBGR, serialization, mixing and named constants such as Color.RED,
	 * but this stub has none of them.
	 */
	public int asRGB() {
		return getRed() << 16 | getGreen() << 8 | getBlue();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color && ((Color) o).asRGB() == asRGB();
	}

	@Override
	public int hashCode() {
		return asRGB() ^ Color.class.hashCode();
	}

	@Override
	public String toString() {
		return "Color:[rgb0x" + Integer.toHexString(asRGB()).toUpperCase() + "]";
	}
}
