// Stand-in for the Minecraft server's WorldServer: a loaded world.
package net.minecraft.server.level;

import net.minecraft.world.level.World;

public class WorldServer extends World {
}
