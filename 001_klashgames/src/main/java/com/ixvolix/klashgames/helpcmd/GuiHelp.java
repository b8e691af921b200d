/*
 * Builds and opens a read-only help menu for one player from the gui.item1 to gui.item7 config
 * entries. open lays out ten filler panes, then the seven entries from getItem at slots 10 to 16,
 * then ten more panes to fill all 27 slots. It turns pagination off and shows the menu. The menu
 * is rebuilt from the config on every open, so changes confirmed in the editor appear the next
 * time.
 */
package com.ixvolix.klashgames.helpcmd;

import com.samjakob.spigui.menu.SGMenu;
import com.samjakob.spigui.buttons.SGButton;
import com.samjakob.spigui.item.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Help menu built from the items defined in the config.
 */

public class GuiHelp implements ConfigCrafter{

    public static SGButton getBgButton() {

        ItemStack i = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta m = i.getItemMeta();
        assert m != null;
        m.setDisplayName(" ");
        i.setItemMeta(m);

        return new SGButton(i);

    }

    public static void addBgButtons(int amount, SGMenu menu) {

        for(int i = 1; i <= amount; i++) menu.addButton(getBgButton());

    }

    /**
     * Filler counts measured against 9-slot rows; this class uses only the 10, once before and
     * once after the seven entries.
     */
    public static int ROW_1_WITH_R2_ONE = 10, ROW_1_WITHOUT_R2_ONE = 9, ROW_2_FILLER_WITH_R2_ONES = 7, ROW_2_FILLER_WITHOUT_R2_ONES = 9;

    public void open(Player p) {

        SGMenu m = HelpCMD.getInstance().getGuis().create("Help Menu", 3);

        addBgButtons(ROW_1_WITH_R2_ONE, m);
        // No click listener is attached to these buttons here.
        m.addButton(Items.buildMenuButton(getItem(1, p)));
        m.addButton(Items.buildMenuButton(getItem(2, p)));
        m.addButton(Items.buildMenuButton(getItem(3, p)));
        m.addButton(Items.buildMenuButton(getItem(4, p)));
        m.addButton(Items.buildMenuButton(getItem(5, p)));
        m.addButton(Items.buildMenuButton(getItem(6, p)));
        m.addButton(Items.buildMenuButton(getItem(7, p)));
        addBgButtons(ROW_1_WITH_R2_ONE, m);

        m.setAutomaticPaginationEnabled(false);

        p.openInventory(m.getInventory());

    }

    /**
     * The checks match the editor's view, but the lore holds only the configured lines. <Player>
     * is filled in the name, not in the lore, and a missing type or name makes getString throw.
     */
    public ItemBuilder getItem(int i, Player p) {

        // Legacy and unknown names (getMaterial needs the exact constant name) are rejected before
        // the switch and shown as a bedrock warning.
        if(getString("gui.item" + i + ".type").startsWith("LEGACY") || Material.getMaterial(getString("gui.item" + i + ".type")) == null) return new ItemBuilder(Material.BEDROCK).name("Config Invalid!").lore("This item is not supported in this version of Spigot!", "Please refrain from using legacy items.");

        // The three air types give an empty slot.
        switch(Material.getMaterial(getString("gui.item" + i + ".type"))) {
            case AIR, CAVE_AIR, VOID_AIR -> {return new ItemBuilder(Material.AIR);}
            default -> {

                ItemBuilder item = Items.item(Material.getMaterial(getString("gui.item" + i + ".type"))).name(getString("gui.item" + i + ".name", p)).lore(getSList("gui.item" + i + ".lore"));
                if(getBool("gui.item" + i + ".hide-enchants")) item.flag(ItemFlag.HIDE_ENCHANTS);
                if(getBool("gui.item" + i + ".add-enchant-glow")) item.enchant(Enchantment.DURABILITY, 1);

                return item;

            }
        }

    }

}
