// Stand-in for the Minecraft server's PlayerConnection: the stand-in server has no client to send
// packets to; it prints a menu when its contents are sent (EntityPlayer.a).
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class PlayerConnection {

    public void a(Packet packet) {
    }
}
