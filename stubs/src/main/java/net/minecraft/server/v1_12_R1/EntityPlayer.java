// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

/** The server side of a player, holding the connection packets go through. */
public class EntityPlayer {

	public final PlayerConnection playerConnection;
	private final CraftPlayer bukkitEntity;

	public EntityPlayer(CraftPlayer bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
		this.playerConnection = new PlayerConnection(this);
	}
}
