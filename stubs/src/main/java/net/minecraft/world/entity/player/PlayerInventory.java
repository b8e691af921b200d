// Stand-in for the Minecraft server's PlayerInventory: a container takes it to add the player's slots.
package net.minecraft.world.entity.player;

public class PlayerInventory {
}
