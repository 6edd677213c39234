// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

/** An online player. */
public interface Player extends HumanEntity, OfflinePlayer {

	String getName();

	/** Says a message, or runs a command when it starts with "/". */
	void chat(String msg);

	boolean isSneaking();

	void setSneaking(boolean sneak);

	void playSound(Location location, Sound sound, float volume, float pitch);

	@Deprecated
	void sendBlockChange(Location loc, Material material, byte data);

	@Deprecated
	void sendBlockChange(Location loc, int material, byte data);

	void updateInventory();

	void setPlayerTime(long time, boolean relative);

	long getPlayerTime();

	long getPlayerTimeOffset();

	boolean isPlayerTimeRelative();

	void resetPlayerTime();

	float getExp();

	int getLevel();

	void setLevel(int level);

	boolean isFlying();

	void setFlySpeed(float value) throws IllegalArgumentException;

	float getFlySpeed();

	float getWalkSpeed();

	/** extra is the particle's speed. */
	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

	/** The client's language, e.g. "de_de" or "en_us". */
	String getLocale();

	Spigot spigot();

	/** Spigot's extras; the runtime's player overrides what it supports. */
	class Spigot {

		public void sendMessage(BaseComponent component) {
			sendMessage(new BaseComponent[] { component });
		}

		public void sendMessage(BaseComponent... components) {
			throw new UnsupportedOperationException("Not supported yet.");
		}

		public void sendMessage(ChatMessageType position, BaseComponent component) {
			sendMessage(position, new BaseComponent[] { component });
		}

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
