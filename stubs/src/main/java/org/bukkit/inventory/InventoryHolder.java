// Stand-in for the Bukkit API's InventoryHolder: what owns an inventory (a SpiGUI menu).
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
