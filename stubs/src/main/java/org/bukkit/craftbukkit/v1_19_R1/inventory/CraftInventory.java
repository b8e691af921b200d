// Stand-in for CraftBukkit's CraftInventory: the slots of a menu, an anvil or the player's inventory.
package org.bukkit.craftbukkit.v1_19_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {

    private final InventoryHolder holder;
    private final ItemStack[] items;
    public String title;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // Each item takes the first empty slot whole; unlike Bukkit, it never merges into a
            // matching stack.
            int free = Arrays.asList(items).indexOf(null);
            if (free < 0) left.put(i, add[i]);
            else items[free] = add[i];
        }
        return left;
    }
}
