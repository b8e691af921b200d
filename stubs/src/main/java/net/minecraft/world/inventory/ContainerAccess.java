// Stand-in for the Minecraft server's ContainerAccess: where in a world a container's block stands.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.World;

public interface ContainerAccess {

    static ContainerAccess a(World world, BlockPosition position) {
        return new ContainerAccess() {
        };
    }
}
