/*
 * Carries out the version wrapper calls on a 1.19 R1 server by casting the Bukkit player to
 * CraftPlayer and working on its server-side player. Containers travel as Object and are cast back
 * to Container or the anvil subclass, so passing any other object throws ClassCastException. The
 * anvil gets its window id when newContainerAnvil creates it; getNextContainerId only reads that
 * id back and setActiveContainerId does nothing.
 */
package com.ixvolix.klashgames.dependencies.anvilgui.version;

import com.ixvolix.klashgames.dependencies.anvilgui.version.special.AnvilContainer1_19_1_R1;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.protocol.game.PacketPlayOutCloseWindow;
import net.minecraft.network.protocol.game.PacketPlayOutOpenWindow;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.inventory.Container;
import net.minecraft.world.inventory.Containers;

import org.bukkit.craftbukkit.v1_19_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_19_R1.event.CraftEventFactory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * {@link VersionWrapper} for 1.19.1 and 1.19.2 servers (CraftBukkit v1_19_R1).
 */
public final class Wrapper1_19_1_R1 implements VersionWrapper {

    private EntityPlayer toNMS(Player player) {
        return ((CraftPlayer) player).getHandle();
    }

    @Override
    public int getNextContainerId(Player player, Object container) {
        // Does not advance the player's counter, so repeated calls return the same id.
        return ((AnvilContainer1_19_1_R1) container).getContainerId();
    }

    @Override
    public void handleInventoryCloseEvent(Player player) {
        CraftEventFactory.handleInventoryCloseEvent(toNMS(player));
        toNMS(player).r(); // doCloseContainer
    }

    @Override
    public void sendPacketOpenWindow(Player player, int containerId, String title) {
        // The String title is turned into a chat component with IChatBaseComponent.a before it
        // goes into the packet.
        toNMS(player).b.a(new PacketPlayOutOpenWindow(containerId, Containers.h, IChatBaseComponent.a(title)));
    }

    @Override
    public void sendPacketCloseWindow(Player player, int containerId) {
        toNMS(player).b.a(new PacketPlayOutCloseWindow(containerId));
    }

    @Override
    public void setActiveContainerDefault(Player player) {
        toNMS(player).bU = toNMS(player).bT; // containerMenu = inventoryMenu
    }

    @Override
    public void setActiveContainer(Player player, Object container) {
        toNMS(player).bU = (Container) container;
    }

    @Override
    public void setActiveContainerId(Object container, int containerId) {
        // The id is final on this version; the container got it when it was made.
    }

    @Override
    public void addActiveContainerSlotListener(Object container, Player player) {
        toNMS(player).a((Container) container); // initMenu
    }

    @Override
    public Inventory toBukkitInventory(Object container) {
        // The top inventory of the view is the anvil's own slots, not the player's inventory below
        // them.
        return ((Container) container).getBukkitView().getTopInventory();
    }

    @Override
    public Object newContainerAnvil(Player player, String title) {
        // Each call takes a fresh id from the player's counter and fixes it in the new container.
        return new AnvilContainer1_19_1_R1(player, toNMS(player).nextContainerCounter(), title);
    }
}
