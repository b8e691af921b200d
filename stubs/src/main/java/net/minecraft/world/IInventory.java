// Stand-in for the Minecraft server's IInventory: a container's slots.
package net.minecraft.world;

public interface IInventory {
}
