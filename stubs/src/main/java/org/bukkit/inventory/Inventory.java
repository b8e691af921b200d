// Stand-in for the Bukkit API's Inventory: the slots of a menu or of a player's inventory.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

    int getSize();

    InventoryHolder getHolder();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
