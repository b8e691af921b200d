// Stand-in for the Bukkit API's InventoryDragEvent: SpiGUI listens for it; the stand-in server never drags.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryDragEvent extends Event {
}
