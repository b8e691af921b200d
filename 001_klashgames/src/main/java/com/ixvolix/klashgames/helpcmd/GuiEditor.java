/*
 * Lets a player edit the seven help menu entries stored under gui.item1 to gui.item7 through chest
 * menus and anvil text prompts. getEditor shows each entry, and clicking one loads it with
 * getCItem into a configedButton and opens getModification for it. Every edit button changes that
 * one configedButton in place and reopens a freshly built modification menu, so changes pile up
 * across prompts. Nothing reaches the config until Confirm writes all five keys through set and
 * reopens the editor from the saved values.
 */
package com.ixvolix.klashgames.helpcmd;

import com.ixvolix.klashgames.dependencies.anvilgui.AnvilGUI;
import com.samjakob.spigui.menu.SGMenu;
import com.samjakob.spigui.buttons.SGButton;
import com.samjakob.spigui.buttons.SGButtonListener;
import com.samjakob.spigui.item.ItemBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * In-game editor for the help menu items stored in the config.
 */

public class GuiEditor implements ConfigCrafter {

    @Getter
    @Builder
    private static class configedButton {

        private String name;
        private List<String> lore;
        private Material type;
        private int itemId;
        @Setter private boolean glow, hide;

        /**
         * Builds the preview item. AIR becomes a barrier so a removed entry still has something to
         * show and click: type AIR with name Rules yields a barrier named Removed From GUI
         * ("Rules"). Glow adds Unbreaking 1 and hide adds HIDE_ENCHANTS. The builder is returned
         * unbuilt so callers can still rename it or finish it.
         */
        public ItemBuilder build() {

            ItemBuilder i = new ItemBuilder(type == Material.AIR ? Material.BARRIER : type).name(type == Material.AIR ? ("Removed From GUI (\"" + name + "\")") : name).lore(lore);
            if(glow) i.enchant(Enchantment.DURABILITY, 1);
            if(hide) i.flag(ItemFlag.HIDE_ENCHANTS);
            return i;

        }

        public void setName(String s) { this.name = s; }

        public void setLore(List<String> s) { this.lore = s; }

        public void setType(Material m) { this.type = m; }

        public void setItemId(int i) { this.itemId = i; }

    }

    /**
     * Filler pane with a one-space name so hovering shows no item name; each call makes a new
     * button.
     */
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
     * Filler counts measured against 9-slot rows: 10 is one full row plus one slot, 9 a full row,
     * 7 a row less two slots.
     */
    public static int ROW_1_WITH_R2_ONE = 10, ROW_1_WITHOUT_R2_ONE = 9, ROW_2_FILLER_WITH_R2_ONES = 7, ROW_2_FILLER_WITHOUT_R2_ONES = 9;

    /**
     * Builds a new three-row menu for editing i. The ten panes put the seven edit buttons at slots
     * 10 to 16. Confirm and Get Item are fixed at slots 18 and 19, and seven panes follow them.
     * Every listener captures the same i and p, so each reopened menu keeps working on one
     * configedButton.
     */
    public Inventory getModification(configedButton i, Player p) {

        SGMenu m = HelpCMD.getInstance().getGuis().create("Modify Menu", 3);
        addBgButtons(ROW_1_WITH_R2_ONE, m);
        m.addButton(new SGButton(new ItemBuilder(Material.PAPER).name("Name").lore("Change the name of the item").build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                // The typed text replaces the name. The response reopens a rebuilt menu so the
                // preview and Confirm button show the new name.
                AnvilGUI.Builder b = new AnvilGUI.Builder().onComplete((player, text) -> {

                    i.setName(text);
                    return AnvilGUI.Response.openInventory(getModification(i, p));

                });

                b.text(i.getName());
                b.itemLeft(i.build().get());
                b.plugin(HelpCMD.getInstance());
                b.open(p);

            }
        }));
        m.addButton(new SGButton(new ItemBuilder(Material.WRITABLE_BOOK).name("Add lore").lore("Add lore to the item.").build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                // Appends the typed line to the lore. The list came new from getSList, so only the
                // in-memory copy changes until Confirm.
                AnvilGUI.Builder b = new AnvilGUI.Builder().onComplete((player, text) -> {

                    List<String> lore = i.getLore();

                    lore.add(text);

                    i.setLore(lore);
                    return AnvilGUI.Response.openInventory(getModification(i, p));

                });

                // The prompt starts with the item's name as its text, so that name is what gets
                // added unless the player replaces it.
                b.text(i.getName());
                b.itemLeft(i.build().get());
                b.plugin(HelpCMD.getInstance());
                b.open(p);

            }
        }));

        m.addButton(new SGButton(new ItemBuilder(Material.BEDROCK).name("Change Type").lore("Change the material of the item.", "See config.yml header for a list.").build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                // One-row chooser with its three options at slots 3, 4 and 5.
                SGMenu prompt = HelpCMD.getInstance().getGuis().create("Change Type", 1);

                prompt.setAutomaticPaginationEnabled(false);

                prompt.setButton(3, new SGButton(new ItemBuilder(Material.NAME_TAG).name("Material ID").build()).withListener(new SGButtonListener() {
                    @Override
                    public void onClick(InventoryClickEvent event) {

                        AnvilGUI.Builder b = new AnvilGUI.Builder().onComplete((player, text) -> {

                            // matchMaterial is lenient, so "oak log" or "minecraft:oak_log" both
                            // give OAK_LOG. On no match the player gets a message and the
                            // modification menu returns with the type unchanged.
                            Material m = Material.matchMaterial(text);

                            if(m == null) {

                                p.sendMessage(ChatColor.RED + "Invalid material.");
                                p.closeInventory();
                                return AnvilGUI.Response.openInventory(getModification(i, p));

                            }

                            i.setType(m);
                            return AnvilGUI.Response.openInventory(getModification(i, p));

                        });

                        b.text(i.getType().name());
                        b.itemLeft(i.build().get());
                        b.plugin(HelpCMD.getInstance());
                        b.open(p);

                    }
                }));

                prompt.setButton(4, new SGButton(new ItemBuilder(Material.BARRIER).name("Remove Item (AIR)").build()).withListener(new SGButtonListener() {
                    @Override
                    public void onClick(InventoryClickEvent event) {

                        // AIR marks the entry as removed. build shows it here as a barrier, and
                        // once confirmed getItem turns it into an empty slot.
                        i.setType(Material.AIR);
                        p.openInventory(getModification(i, p));

                    }
                }));

                prompt.setButton(5, new SGButton(new ItemBuilder(Material.GRASS_BLOCK).name("Material List").build()).withListener(new SGButtonListener() {
                    @Override
                    public void onClick(InventoryClickEvent event) {

                        // Offers every Material that is an item, sorted by constant name. Each one
                        // is a button that sets the type and returns to the modification menu.
                        List<Material> items = new ArrayList<>();
                        for(Material m : Material.values()) if(m.isItem()){

                            items.add(m);

                        }

                        items.sort(Comparator.comparing(Enum::name));

                        SGMenu m = HelpCMD.getInstance().getGuis().create("Material ID", 4);

                        for(Material mat : items) m.addButton(new SGButton(new ItemStack(mat)).withListener(new SGButtonListener() {
                            @Override
                            public void onClick(InventoryClickEvent event) {

                                i.setType(mat);
                                p.openInventory(getModification(i, p));

                            }
                        }));

                        p.openInventory(m.getInventory());

                    }
                }));

                p.openInventory(prompt.getInventory());

            }
        }));

        m.addButton(new SGButton(new ItemBuilder(Material.ENCHANTED_BOOK).name("Toggle Hide Enchants").lore("Toggles if enchantments are shown in lore.").build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                // The menu is rebuilt after the flip because its preview and Confirm items were
                // built from the old state.
                i.setHide(!i.isHide());
                event.getWhoClicked().closeInventory();
                event.getWhoClicked().openInventory(getModification(i, p));

            }
        }));

        m.addButton(new SGButton(new ItemBuilder(Material.GLOWSTONE_DUST).name("Toggle Glow Effect").lore("Adds unbreaking 1 to your items.").build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                i.setGlow(!i.isGlow());

                event.getWhoClicked().closeInventory();
                event.getWhoClicked().openInventory(getModification(i, p));

            }
        }));

        m.addButton(new SGButton(new ItemBuilder(Material.BOOK).name("Remove lore").lore("Remove lore from the item.").build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                // List.remove drops only the first line equal to the typed text and leaves the
                // lore unchanged when none matches. Lines loaded by getSList already have & codes
                // translated, so typing the & form does not match them.
                AnvilGUI.Builder b = new AnvilGUI.Builder().onComplete((player, text) -> {

                    List<String> lore = i.getLore();

                    lore.remove(text);

                    i.setLore(lore);
                    return AnvilGUI.Response.openInventory(getModification(i, p));

                });

                b.text(i.getName());
                b.itemLeft(i.build().get());
                b.plugin(HelpCMD.getInstance());
                b.open(p);

            }
        }));

        m.addButton(new SGButton(new ItemBuilder(Material.FEATHER).name("Clear lore").lore("Clear lore from the item.").build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                List<String> lore = i.getLore();
                lore.clear();

                i.setLore(lore);
                event.getWhoClicked().closeInventory();
                event.getWhoClicked().openInventory(getModification(i, p));

            }
        }));

        // A copy, so the blank line and the confirm hint appear only on the Confirm and Get Item
        // buttons and never in the lore that Confirm saves.
        List<String> loreAdd = new ArrayList<>();
        loreAdd.addAll(i.getLore());
        loreAdd.add("");loreAdd.add("&c&lClick to Confirm.");

        // Confirm sits in the first slot of row three. Each set call saves the config file. Values
        // are written as held, so a name or lore line loaded through getString or getSList is
        // saved with <Prefix> already filled in and & codes translated.
        m.setButton(18,
                new SGButton(
                        new ItemBuilder(i.build().build()).name("Confirm \"" + i.getName() + "\"").lore(loreAdd).build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                set("gui.item" + i.getItemId() + ".name", i.getName());
                set("gui.item" + i.getItemId() + ".lore", i.getLore());
                set("gui.item" + i.getItemId() + ".type", i.getType().name());
                set("gui.item" + i.getItemId() + ".add-enchant-glow", i.isGlow());
                set("gui.item" + i.getItemId() + ".hide-enchants", i.isHide());

                // The editor rereads the config, so it shows the values just saved.
                event.getWhoClicked().closeInventory();
                event.getWhoClicked().openInventory(getEditor(p));

            }
        }));

        m.setButton(19,
                new SGButton(
                        new ItemBuilder(i.build().build()).name("Get Item \"" + i.getName() + "\"").lore(loreAdd).build()).withListener(new SGButtonListener() {
            @Override
            public void onClick(InventoryClickEvent event) {

                // Gives the clicker a copy of the preview item. If their inventory is full,
                // addItem returns what did not fit, and that part is not given.
                event.getWhoClicked().getInventory().addItem(i.build().get());

            }
        }));

        addBgButtons(ROW_2_FILLER_WITH_R2_ONES, m);

        m.setAutomaticPaginationEnabled(false);

        return m.getInventory();

    }

    /**
     * Ten panes, the seven entries at slots 10 to 16, then ten more panes fill all 27 slots. Each
     * button reloads its entry from the config when clicked rather than using the preview shown.
     * finalI exists because the anonymous listener can only capture an effectively final variable.
     */
    public Inventory getEditor(Player p) {

        SGMenu m = HelpCMD.getInstance().getGuis().create("Help Menu EDITOR", 3);
        addBgButtons(ROW_1_WITH_R2_ONE, m);

        for(int i = 1; i <= 7; i++) {

            int finalI = i;
            m.addButton(Items.buildMenuButton(getItem(i, p)).withListener(new SGButtonListener() {
                @Override
                public void onClick(InventoryClickEvent event) {

                    p.openInventory(getModification(getCItem(finalI, p), p));

                }
            }));

        }

        addBgButtons(ROW_1_WITH_R2_ONE, m);

        return m.getInventory();

    }

    /**
     * Reads gui.item<i> into a configedButton. A missing name or type makes getString's
     * requireNonNull throw, a missing lore gives an empty list, and a missing flag gives false.
     */
    public configedButton getCItem(int i, Player p) {

        String name = getString("gui.item" + i + ".name");
        List<String> lore = getSList("gui.item" + i + ".lore");
        // A type name that is not a Material constant is edited as the bedrock that the editor shows.
        Material type = Objects.requireNonNullElse(Material.getMaterial(getString("gui.item" + i + ".type")), Material.BEDROCK);
        boolean glow = getBool("gui.item" + i + ".add-enchant-glow");
        boolean hide = getBool("gui.item" + i + ".hide-enchants");

        return new configedButton(name, lore, type, i, glow, hide);

    }

    /**
     * Builds the editor's view of entry i: the configured name with <Player> replaced by p's name,
     * and the lore followed by a blank line and a Click to Edit hint.
     */
    public ItemBuilder getItem(int i, Player p) {

        // Legacy and unknown material names are caught here and shown as a bedrock warning, before
        // the switch below.
        if(getString("gui.item" + i + ".type").startsWith("LEGACY") || Material.getMaterial(getString("gui.item" + i + ".type")) == null) return new ItemBuilder(Material.BEDROCK).name("Config Invalid!").lore("This item is not supported in this version of Spigot!", "Please refrain from using legacy items.");

        // getMaterial wants the exact constant name, so "STONE" passes the check above but "stone"
        // does not, unlike the lenient matchMaterial in the type prompt. The three air types give
        // an empty slot.
        switch(Material.getMaterial(getString("gui.item" + i + ".type"))) {
            case AIR, CAVE_AIR, VOID_AIR -> {return new ItemBuilder(Material.AIR);}
            default -> {

                ItemBuilder item = Items.item(Material.getMaterial(getString("gui.item" + i + ".type"))).name(getString("gui.item" + i + ".name", p)).lore(getSListAdded("gui.item" + i + ".lore", "", "&c&lClick to Edit"));
                if(getBool("gui.item" + i + ".hide-enchants")) item.flag(ItemFlag.HIDE_ENCHANTS);
                if(getBool("gui.item" + i + ".add-enchant-glow")) item.enchant(Enchantment.DURABILITY, 1);

                return item;

            }
        }

    }

    private List<String> getSListAdded(String s, String... s2) {
        List<String> list = getSList(s);
        list.addAll(Arrays.asList(s2));
        return list;
    }

}
