// Stand-in for the Bukkit API's InventoryClickEvent: a click on a slot of the open menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final HumanEntity whoClicked;
    private final int slot;
    private final ClickType click;
    private final InventoryAction action;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(InventoryView view, HumanEntity whoClicked, int slot, ClickType click, InventoryAction action) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.slot = slot;
        this.click = click;
        this.action = action;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getClickedInventory() {
        // Always the top inventory here, whereas Bukkit gives the inventory actually clicked, or
        // null for a click outside.
        return view.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getSlot() {
        return slot;
    }

    public ClickType getClick() {
        return click;
    }

    public InventoryAction getAction() {
        return action;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
