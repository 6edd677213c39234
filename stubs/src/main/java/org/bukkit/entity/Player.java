// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.entity;

import java.net.InetSocketAddress;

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

	String getDisplayName();

	void setDisplayName(String name);

	String getPlayerListName();

	void setPlayerListName(String name);

	InetSocketAddress getAddress();

	void sendRawMessage(String message);

	void kickPlayer(String message);

	/** Says a message, or runs a command when it starts with "/". */
	void chat(String msg);

	boolean performCommand(String command);

	boolean isSneaking();

	void setSneaking(boolean sneak);

	boolean isSprinting();

	void setSprinting(boolean sprinting);

	void saveData();

	void loadData();

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playSound(Location location, String sound, float volume, float pitch);

	@Deprecated
	void sendBlockChange(Location loc, Material material, byte data);

	@Deprecated
	void sendBlockChange(Location loc, int material, byte data);

	void sendSignChange(Location loc, String[] lines) throws IllegalArgumentException;

	void updateInventory();

	void setPlayerTime(long time, boolean relative);

	long getPlayerTime();

	long getPlayerTimeOffset();

	boolean isPlayerTimeRelative();

	void resetPlayerTime();

	float getExp();

	void setExp(float exp);

	int getLevel();

	void setLevel(int level);

	int getTotalExperience();

	void setTotalExperience(int exp);

	float getExhaustion();

	int getFoodLevel();

	void setFoodLevel(int value);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isFlying();

	void setFlying(boolean value);

	void setFlySpeed(float value) throws IllegalArgumentException;

	void setWalkSpeed(float value) throws IllegalArgumentException;

	float getFlySpeed();

	float getWalkSpeed();

	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

	void resetTitle();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean canSee(Player player);

	Location getCompassTarget();

	void setCompassTarget(Location loc);

	/** Shows particles at location to this player only. */
	void spawnParticle(Particle particle, Location location, int count);

	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);

	/** extra is the particle's speed. */
	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

	/** The client's language, e.g. "de_de" or "en_us". */
	String getLocale();

	Spigot spigot();

	/** Spigot's extras; the runtime's player overrides what it supports. */
	class Spigot {

		public InetSocketAddress getRawAddress() {
			throw new UnsupportedOperationException("Not supported yet.");
		}

		public void respawn() {
			throw new UnsupportedOperationException("Not supported yet.");
		}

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
