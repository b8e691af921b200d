// Stand-in for the Minecraft server's PacketPlayOutCloseWindow: tells the client to close a window.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class PacketPlayOutCloseWindow implements Packet {

    public PacketPlayOutCloseWindow(int containerId) {
    }
}
