// Stand-in for CraftBukkit's CraftEventFactory: tells the listeners that a player's menu closes.
package org.bukkit.craftbukkit.v1_19_R1.event;

import net.minecraft.world.entity.player.EntityHuman;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class CraftEventFactory {

    public static void handleInventoryCloseEvent(EntityHuman human) {
        if (human.bU != human.bT) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(human.bU.getBukkitView()));
    }
}
