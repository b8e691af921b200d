// Stand-in for the Minecraft server's Containers: the kinds of window; h is the anvil.
package net.minecraft.world.inventory;

public class Containers {

    public static final Containers h = new Containers();
}
