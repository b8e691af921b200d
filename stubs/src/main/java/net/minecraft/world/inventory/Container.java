// Stand-in for the Minecraft server's Container with CraftBukkit's additions: an open window, its id,
// title and slots.
package net.minecraft.world.inventory;

import net.minecraft.network.chat.IChatBaseComponent;

import org.bukkit.craftbukkit.v1_19_R1.inventory.CraftInventory;
import org.bukkit.inventory.InventoryView;

public class Container {

    public final int j;
    public boolean checkReachable = true;
    protected final CraftInventory slots;

    public Container(int containerId, CraftInventory slots) {
        this.j = containerId;
        this.slots = slots;
    }

    public void setTitle(IChatBaseComponent title) {
        slots.title = title.getString();
    }

    public InventoryView getBukkitView() {
        return new InventoryView(slots, slots.title);
    }
}
