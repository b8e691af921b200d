/*
 * ItemBuilder subclass that adds static factories from a Material or an existing ItemStack and
 * turns a finished builder into an SGButton menu button.
 */
package com.ixvolix.klashgames.helpcmd;

import com.samjakob.spigui.buttons.SGButton;
import com.samjakob.spigui.item.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Items extends ItemBuilder {

    public Items(Material material) {
        super(material);
    }

    /**
     * Static form takes any ItemBuilder, not only Items.
     */
    public static SGButton buildMenuButton(ItemBuilder b) {
        return new SGButton(b.build());
    }

    public Items(ItemStack stack) {
        super(stack);
    }

    public static Items item(Material mat) {
        return new Items(mat);
    }

    public static Items item(ItemStack itm) {
        return new Items(itm);
    }

    public SGButton buildMenuButton() {
        return new SGButton(build());
    }
}
