package com.ixvolix.klashgames.helpcmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Config helper that reads and writes the HelpCMD instance's config; any class implementing it
 * shares that single config.
 */
public interface ConfigCrafter {

    /**
     * Retrieves a string from the config, and automatically formats it toghether with the prefix.
     * @param path The path to the string in the config.
     * @return The String.
     */

    default String getString(String path) {

        // Both the path and "prefix" must exist, or requireNonNull throws. Every "<Prefix>" is
        // replaced before the '&' codes are translated, so codes inside the prefix are translated
        // as well.
        return ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(HelpCMD.getInstance().getConfig().getString(path)).replace("<Prefix>", Objects.requireNonNull(HelpCMD.getInstance().getConfig().getString("prefix"))));

    }

    /**
     * Sets the value of a path in the config
     * @param path Path as you would define it in the config
     * @param value Value as you would define in the config.
     */

    default void set(String path, Object value) {

        // Each call writes the whole config file to disk, so five calls in a row mean five saves.
        HelpCMD.getInstance().getConfig().set(path, value);
        HelpCMD.getInstance().saveConfig();

    }

    /**
     * @param path Path as you would define it in the config
     * @return The boolean at the path listed
     */

    default boolean getBool(String path) {

        // A missing path returns false, the Bukkit default.
        return HelpCMD.getInstance().getConfig().getBoolean(path);

    }

    /**
     * Same as getString, but without substituting the prefix. Throws if the path is missing.
     */
    default String getStringRawTranslateCC(String path) {

        return ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(HelpCMD.getInstance().getConfig().getString(path)));

    }

    /**
     * Retrieves a string from the config with the player's name, and automatically formats it toghether with the prefix.
     * @param path The path to the string in the config.
     * @return The String.
     * @param p The Player.
     */

    default String getString(String path, Player p) {

        // The prefix is translated on its own, then the whole string is translated again after
        // "<Player>" is filled in.
        return ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(HelpCMD.getInstance().getConfig().getString(path)).replace("<Prefix>", getStringRawTranslateCC("prefix")).replace("<Player>", p.getName()));

    }

    /**
     * Retrieves a list of string from the config, and automatically formats it toghether with the prefix.
     * @param path The path to the string in the config.
     * @return The list of strings.
     */

    default List<String> getSList(String path) {

        List<String> ret = new ArrayList<>();

        // A missing path gives an empty list. The prefix comes from getString, so "<Prefix>"
        // inside the prefix itself is replaced too.
        for(String s : HelpCMD.getInstance().getConfig().getStringList(path)) ret.add(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(s.replace("<Prefix>", getString("prefix")))));

        return ret;

    }

    /**
     * Retrieves a list of strings from the config with the player's name, and automatically formats it toghether with the prefix.
     * @param path The path to the string in the config.
     * @return The list of strings.
     * @param p The player.
     */

    default List<String> getSList(String path, Player p) {

        List<String> ret = new ArrayList<>();

        for(String s : HelpCMD.getInstance().getConfig().getStringList(path)) ret.add(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(s.replace("<Prefix>", getString("prefix")).replace("<Player>", p.getName()))));

        return ret;

    }
}
