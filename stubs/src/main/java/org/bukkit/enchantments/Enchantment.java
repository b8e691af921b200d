// Stand-in for the Bukkit API's Enchantment: the one enchantment that the plug-ins put on items.
package org.bukkit.enchantments;

public class Enchantment {

    public static final Enchantment DURABILITY = new Enchantment();
}
