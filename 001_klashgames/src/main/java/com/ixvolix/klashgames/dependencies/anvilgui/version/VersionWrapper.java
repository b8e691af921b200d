package com.ixvolix.klashgames.dependencies.anvilgui.version;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * AnvilGUI abstraction layer with version specific implementations.
 */
public interface VersionWrapper {

    /**
     * Gets a new anvil container id.
     *
     * @param player the player triggering the open inventory call
     * @param handle a container handle used for getting the next container id
     */
    int getNextContainerId(Player player, Object handle);

    /**
     * Runs the logic that handles the player's inventory being closed.
     *
     * @param player the player whose inventory is closed
     */
    void handleInventoryCloseEvent(Player player);

    /**
     * Send a packet to open a window
     *
     * @param player      the player to send the packet to
     * @param containerId the container id to send
     * @param title       the title of the inventory
     */
    void sendPacketOpenWindow(Player player, int containerId, String title);

    /**
     * Sends a packet to close the inventory
     *
     * @param player      the player to send the packet to
     * @param containerId the container id to close
     */
    void sendPacketCloseWindow(Player player, int containerId);

    /**
     * Sets the player's active container to their default container.
     *
     * @param player player to set the active container to the default
     */
    void setActiveContainerDefault(Player player);

    /**
     * Sets the active container of the player
     *
     * @param player    the player to set the active container to
     * @param container the container handle
     */
    void setActiveContainer(Player player, Object container);

    /**
     * Sets the container's active id
     *
     * @param container   the container handle
     * @param containerId the id to set the container to
     */
    void setActiveContainerId(Object container, int containerId);

    /**
     * Adds a slot listener to the player opening the inventory
     *
     * @param container a container handle
     * @param player    the player opening the inventory
     */
    void addActiveContainerSlotListener(Object container, Player player);

    /**
     * Converts from a NMS inventory to a bukkit {@link Inventory}
     *
     * @param container the container handle
     * @return the bukkit inventory instance
     */
    Inventory toBukkitInventory(Object container);

    /**
     * Gets a new anvil {@link Object container} handle
     *
     * @param player the player that will be added to the new anvil container
     * @param title  the title of the anvil container
     * @return the container handle
     */
    Object newContainerAnvil(Player player, String title);
}
