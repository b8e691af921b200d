// Stand-in for the Minecraft server's EntityPlayer: numbers the player's containers, sends their
// contents (the stand-in server prints them) and closes them.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.inventory.Container;

import org.bukkit.craftbukkit.v1_19_R1.CraftServer;

public class EntityPlayer extends EntityHuman {

    public final PlayerConnection b = new PlayerConnection();
    private final CraftServer server;
    private int containerCounter;

    public EntityPlayer(CraftServer server, Container inventoryMenu) {
        super(inventoryMenu);
        this.server = server;
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    public void a(Container container) {
        server.show(container.getBukkitView());
    }

    public void r() {
        bU = bT;
    }
}
