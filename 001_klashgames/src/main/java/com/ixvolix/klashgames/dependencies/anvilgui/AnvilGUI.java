/*
 * Opens an anvil for a player and turns a click on its result into a callback. Builder.open runs
 * the constructor, which renames the left item, resets the player's open container, registers a
 * ListenUp listener, then builds, fills and opens the anvil through the shared wrapper. ListenUp
 * denies every click in the anvil, passes the result's display name to onComplete on a result-slot
 * click, and unregisters itself when the anvil closes.
 */
package com.ixvolix.klashgames.dependencies.anvilgui;

import com.ixvolix.klashgames.dependencies.anvilgui.version.VersionWrapper;
import com.ixvolix.klashgames.dependencies.anvilgui.version.Wrapper1_19_1_R1;

import java.util.function.BiFunction;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * An anvil whose name field the player types into. Clicking the result hands the typed name to the
 * onComplete function, and the inventory of its Response opens in place of the anvil.
 */
public class AnvilGUI {

    private static final VersionWrapper WRAPPER = new Wrapper1_19_1_R1();

    private static final String TITLE = "Repair & Name";

    // The left input slot and the result slot of the anvil.
    private static final int SLOT_INPUT_LEFT = 0, SLOT_OUTPUT = 2;

    private final Player player;
    private final BiFunction<Player, String, Response> completeFunction;
    private final Inventory inventory;

    private AnvilGUI(Plugin plugin, Player player, String text, ItemStack itemLeft, BiFunction<Player, String, Response> completeFunction) {
        this.player = player;
        this.completeFunction = completeFunction;

        // The caller's own ItemStack is renamed to the text; a null itemLeft, which the Builder
        // does not prevent, throws here.
        ItemMeta meta = itemLeft.getItemMeta();
        meta.setDisplayName(text);
        itemLeft.setItemMeta(meta);

        // Closes what the player has open before the anvil takes its place.
        WRAPPER.handleInventoryCloseEvent(player);
        // Points the player's open container at their own inventory menu, so the anvil starts from
        // a known state before it is made active below.
        WRAPPER.setActiveContainerDefault(player);
        Bukkit.getPluginManager().registerEvents(new ListenUp(), plugin);

        Object container = WRAPPER.newContainerAnvil(player, TITLE);
        inventory = WRAPPER.toBukkitInventory(container);
        inventory.setItem(SLOT_INPUT_LEFT, itemLeft);

        // The order matters: the window packet needs the id, the anvil must be the active
        // container before addActiveContainerSlotListener sends its contents, and slot 0 is filled
        // before that.
        int containerId = WRAPPER.getNextContainerId(player, container);
        WRAPPER.sendPacketOpenWindow(player, containerId, TITLE);
        WRAPPER.setActiveContainer(player, container);
        WRAPPER.setActiveContainerId(container, containerId);
        WRAPPER.addActiveContainerSlotListener(container, player);
    }

    private class ListenUp implements Listener {

        @EventHandler
        public void onInventoryClick(InventoryClickEvent event) {
            // A click outside any inventory gives null, which never equals the anvil, so such
            // clicks and clicks in the player's own inventory pass untouched.
            if (!inventory.equals(event.getClickedInventory())) return;

            // No item leaves the anvil.
            event.setResult(Event.Result.DENY);

            ItemStack result = inventory.getItem(SLOT_OUTPUT);
            // Clicks on the left slot or on an empty result stop here after the deny; the typed
            // name is read from the result item's display name.
            if (event.getSlot() != SLOT_OUTPUT || result == null) return;

            // Opening the response's inventory closes the anvil, even when onComplete closed it already.
            player.openInventory(completeFunction.apply(player, result.getItemMeta().getDisplayName()).inventory());
        }

        @EventHandler
        public void onInventoryClose(InventoryCloseEvent event) {
            // Each anvil has its own listener, so removing this one leaves other players' anvils
            // working.
            if (inventory.equals(event.getInventory())) HandlerList.unregisterAll(this);
        }
    }

    public static class Builder {

        private BiFunction<Player, String, Response> completeFunction;
        private String text;
        private ItemStack itemLeft;
        private Plugin plugin;

        public Builder onComplete(BiFunction<Player, String, Response> completeFunction) {
            this.completeFunction = completeFunction;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder itemLeft(ItemStack itemLeft) {
            this.itemLeft = itemLeft;
            return this;
        }

        public Builder plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        public AnvilGUI open(Player player) {
            return new AnvilGUI(plugin, player, text, itemLeft, completeFunction);
        }
    }

    /**
     * onComplete must return a Response, since a null one throws where its inventory is read.
     */
    public record Response(Inventory inventory) {

        public static Response openInventory(Inventory inventory) {
            return new Response(inventory);
        }
    }
}
