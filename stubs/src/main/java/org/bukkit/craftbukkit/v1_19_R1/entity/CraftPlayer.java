// Stand-in for CraftBukkit's CraftPlayer: the Bukkit side of the joined player, whose open menu is
// the Minecraft server player's active container.
package org.bukkit.craftbukkit.v1_19_R1.entity;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.inventory.Container;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_19_R1.CraftServer;
import org.bukkit.craftbukkit.v1_19_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_19_R1.event.CraftEventFactory;
import org.bukkit.craftbukkit.v1_19_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final EntityPlayer handle;
    private final World world = new CraftWorld();
    private boolean op;

    public CraftPlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
        handle = new EntityPlayer(server, new Container(0, new CraftInventory(null, 36, "Inventory")));
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        // Every permission rests on operator status alone here, whereas Bukkit also grants
        // non-operators the permissions whose default is true.
        return op;
    }

    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    public World getWorld() {
        return world;
    }

    public PlayerInventory getInventory() {
        return (PlayerInventory) handle.bT.getBukkitView().getTopInventory();
    }

    public InventoryView getOpenInventory() {
        return handle.bU.getBukkitView();
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        handle.bU = new Container(handle.nextContainerCounter(), (CraftInventory) inventory);
        handle.a(handle.bU);
        return handle.bU.getBukkitView();
    }

    public void closeInventory() {
        CraftEventFactory.handleInventoryCloseEvent(handle);
        handle.r();
    }
}
