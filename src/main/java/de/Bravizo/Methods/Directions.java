package de.Bravizo.Methods;

import org.bukkit.entity.Player;

/**
 * The player's facing as a compass label. Bukkit yaw 0 looks south (+z), 90 west (-x), 180 north
 * (-z) and 270 east (+x); negative yaws and yaws past 360 are folded into 0 to 360 first.
 */
public class Directions {

	/**
	 * One of N, E, S or W. Each label covers the 90 degrees around its direction, e.g. yaw 135 to
	 * 225 gives N.
	 */
	public static String getNormal(Player p) {
		float yaw = getYaw(p);

		if (yaw >= 45 && yaw < 135) {
			return "W";
		} else if (yaw >= 135 && yaw < 225) {
			return "N";
		} else if (yaw >= 225 && yaw < 315) {
			return "E";
		} else {
			return "S";
		}
	}

	/**
	 * One of N, NE, E, SE, S, SW, W or NW. Each label covers the 45 degrees around its direction,
	 * e.g. yaw 202.5 to 247.5 gives NE.
	 */
	public static String getAdvanced(Player p) {
		float yaw = getYaw(p);

		if (yaw >= 22.5 && yaw < 67.5) {
			return "SW";
		} else if (yaw >= 67.5 && yaw < 112.5) {
			return "W";
		} else if (yaw >= 112.5 && yaw < 157.5) {
			return "NW";
		} else if (yaw >= 157.5 && yaw < 202.5) {
			return "N";
		} else if (yaw >= 202.5 && yaw < 247.5) {
			return "NE";
		} else if (yaw >= 247.5 && yaw < 292.5) {
			return "E";
		} else if (yaw >= 292.5 && yaw < 337.5) {
			return "SE";
		} else {
			return "S";
		}
	}

	private static float getYaw(Player p) {
		float yaw = p.getLocation().getYaw() % 360;
		if (yaw < 0) {
			yaw += 360;
		}
		return yaw;
	}

}
