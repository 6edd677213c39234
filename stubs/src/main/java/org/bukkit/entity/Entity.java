// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.util.Vector;

/** Something in a world with a position. */
public interface Entity extends CommandSender {

	Location getLocation();

	/** Copies this entity's location into loc (if not null) and returns it. */
	Location getLocation(Location loc);

	void setVelocity(Vector velocity);

	Vector getVelocity();

	World getWorld();

	boolean teleport(Location location);

	boolean teleport(Location location, TeleportCause cause);

	boolean teleport(Entity destination);

	boolean teleport(Entity destination, TeleportCause cause);

	List<Entity> getNearbyEntities(double x, double y, double z);

	int getEntityId();

	void remove();

	boolean isDead();

	boolean isValid();

	Server getServer();

	UUID getUniqueId();

	EntityType getType();

	boolean isOnGround();
}
