// Stand-in for the Minecraft server's IChatBaseComponent: a chat text.
package net.minecraft.network.chat;

public interface IChatBaseComponent {

    String getString();

    static IChatBaseComponent a(String text) {
        return () -> text;
    }
}
