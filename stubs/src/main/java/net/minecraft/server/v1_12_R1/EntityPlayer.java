// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

/** The server side of a player, holding the connection packets go through. */
public class EntityPlayer {

	public final PlayerConnection playerConnection = new PlayerConnection();
}
