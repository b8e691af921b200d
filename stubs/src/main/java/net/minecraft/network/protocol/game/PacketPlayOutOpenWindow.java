// Stand-in for the Minecraft server's PacketPlayOutOpenWindow: tells the client to open a window.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.Containers;

public class PacketPlayOutOpenWindow implements Packet {

    public PacketPlayOutOpenWindow(int containerId, Containers type, IChatBaseComponent title) {
    }
}
