package de.Bravizo.Packets;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * The particle kinds the plugin shows, each tied to its Bukkit particle.
 */
public enum Particles {

	FLAME(Particle.FLAME);

	private Particle particle;

	private Particles(Particle particle) {
		this.particle = particle;
	}

	public Particle getParticle() {
		return particle;
	}

	/**
	 * Spawns count particles at loc that only p sees. The offsets spread them around loc on each
	 * axis, and speed is the particle's extra value.
	 */
	public static void sendToPlayer(Particles kind, Player p, Location loc, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		p.spawnParticle(kind.getParticle(), loc, count, offsetX, offsetY, offsetZ, speed);
	}

}
