/*
 * An anvil container for the v1_19_R1 CraftBukkit server that GUI code can open for a player under
 * a chosen container id and title. The constructor binds it to the player's handle and world at
 * block position 0,0,0 and turns off the reachability check. The overrides below then replace
 * inherited behaviour, two of them with empty bodies.
 */
package com.ixvolix.klashgames.dependencies.anvilgui.version.special;

import net.minecraft.core.BlockPosition;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.IInventory;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.inventory.ContainerAccess;
import net.minecraft.world.inventory.ContainerAnvil;

import org.bukkit.craftbukkit.v1_19_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_19_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class AnvilContainer1_19_1_R1 extends ContainerAnvil {
    public AnvilContainer1_19_1_R1(Player player, int containerId, String guiTitle) {
        super(containerId, ((CraftPlayer) player).getHandle().fA(), ContainerAccess.a(((CraftWorld) player.getWorld()).getHandle(), new BlockPosition(0, 0, 0)));
        this.checkReachable = false; // Disable canInteractWith check
        this.setTitle(IChatBaseComponent.a(guiTitle));
    }

    // Calculate the result as usual, then set the level cost back to zero
    @Override
    public void l() {
        super.l();
        this.w.a(0);
    }

    // Intentionally does nothing
    public void b(EntityHuman player) {}

    // Intentionally does nothing
    protected void a(EntityHuman player, IInventory container) {}

    public int getContainerId() {
        return this.j;
    }
}
