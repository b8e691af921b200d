// Stand-in for the Minecraft server's World.
package net.minecraft.world.level;

public class World {
}
