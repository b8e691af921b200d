// Stand-in for the Minecraft server's Packet: a message to the player's client.
package net.minecraft.network.protocol;

public interface Packet {
}
