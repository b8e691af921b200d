// Stand-in for the Bukkit API's Material: the materials that the code and the default config name,
// a few that are not items, and one legacy name.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR(false), BARRIER, BEDROCK, BOOK, CAVE_AIR(false), CLOCK, COMPASS, DIAMOND, EMERALD, ENCHANTED_BOOK,
    FEATHER, GLOWSTONE_DUST, GRASS_BLOCK, GRAY_STAINED_GLASS_PANE, LEGACY_BOOK(false), NAME_TAG, PAPER,
    VOID_AIR(false), WATER(false), WRITABLE_BOOK;

    private final boolean item;

    Material() {
        this(true);
    }

    Material(boolean item) {
        this.item = item;
    }

    public boolean isItem() {
        return item;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) if (material.name().equals(name)) return material;
        return null;
    }

    public static Material matchMaterial(String name) {
        return getMaterial(name.trim().toUpperCase(Locale.ROOT).replace(' ', '_'));
    }
}
