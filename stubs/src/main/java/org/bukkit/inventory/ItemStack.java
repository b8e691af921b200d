// Stand-in for the Bukkit API's ItemStack: a material with its name, lore, flags and enchantments.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * No amount is kept and equals is not overridden, so two items are equal only when they are the
 * same object, unlike Bukkit.
 */
public class ItemStack {

    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new Meta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // A null meta throws here, whereas Bukkit takes null as removing the item's meta.
        meta = itemMeta.clone();
        return true;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.meta = meta;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return type + (meta == null ? "" : " " + meta) + (enchantments.isEmpty() ? "" : " glow");
    }

    private static final class Meta implements ItemMeta {

        private String name;
        private List<String> lore;
        private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

        public boolean hasDisplayName() {
            return name != null;
        }

        public String getDisplayName() {
            return name;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }

        public boolean hasLore() {
            return lore != null;
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        public void addItemFlags(ItemFlag... itemFlags) {
            flags.addAll(Arrays.asList(itemFlags));
        }

        @Override
        public Meta clone() {
            Meta copy = new Meta();
            copy.name = name;
            copy.setLore(lore);
            copy.flags = flags.clone();
            return copy;
        }

        @Override
        public String toString() {
            return "\"" + name + "\" " + (lore == null ? "[]" : lore) + (flags.isEmpty() ? "" : " " + flags);
        }
    }
}
