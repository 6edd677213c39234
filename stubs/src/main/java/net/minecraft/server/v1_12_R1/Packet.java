// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

/** A packet sent to a client; PlayerConnection.sendPacket applies it to the stand-in's client view. */
public interface Packet<T> {
}
