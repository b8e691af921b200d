// Stand-in for the Minecraft server's ContainerAnvil: the left item (slot 0), the typed name and the
// result (slot 2), worked out by l() whenever the name changes.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.PlayerInventory;

import org.bukkit.craftbukkit.v1_19_R1.inventory.CraftInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ContainerAnvil extends Container {

    public final ContainerProperty w = new ContainerProperty();
    private String itemName;

    public ContainerAnvil(int containerId, PlayerInventory inventory, ContainerAccess access) {
        super(containerId, new CraftInventory(null, 3, "Repair & Name"));
    }

    public void a(String name) {
        itemName = name;
        l();
    }

    public void l() {
        ItemStack result = slots.getItem(0) == null ? null : slots.getItem(0).clone();
        if (result != null) {
            ItemMeta meta = result.getItemMeta();
            meta.setDisplayName(itemName);
            result.setItemMeta(meta);
        }
        slots.setItem(2, result);
        w.a(1);
    }
}
