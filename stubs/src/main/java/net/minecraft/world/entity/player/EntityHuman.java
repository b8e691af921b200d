// Stand-in for the Minecraft server's EntityHuman: the player's own container (bT) and the one open (bU).
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.Container;

public abstract class EntityHuman {

    public final Container bT;
    public Container bU;
    private final PlayerInventory inventory = new PlayerInventory();

    protected EntityHuman(Container inventoryMenu) {
        bT = inventoryMenu;
        bU = inventoryMenu;
    }

    public PlayerInventory fA() {
        return inventory;
    }
}
