// Stand-in for the Bukkit API's InventoryAction: what a click does with the items.
package org.bukkit.event.inventory;

public enum InventoryAction { PICKUP_ALL, MOVE_TO_OTHER_INVENTORY, COLLECT_TO_CURSOR }
