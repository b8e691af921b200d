// Stand-in for CraftBukkit's CraftWorld: the Bukkit side of the Minecraft server's world.
package org.bukkit.craftbukkit.v1_19_R1;

import net.minecraft.server.level.WorldServer;

import org.bukkit.World;

public class CraftWorld implements World {

    private final WorldServer handle = new WorldServer();

    public WorldServer getHandle() {
        return handle;
    }
}
