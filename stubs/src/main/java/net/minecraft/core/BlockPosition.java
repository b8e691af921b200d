// Stand-in for the Minecraft server's BlockPosition: a block's coordinates.
package net.minecraft.core;

public class BlockPosition {

    public BlockPosition(int x, int y, int z) {
    }
}
