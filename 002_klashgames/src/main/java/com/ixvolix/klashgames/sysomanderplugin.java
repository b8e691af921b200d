/*
 * Plugin main class with no overrides, so it keeps JavaPlugin's default behaviour.
 */
package com.ixvolix.klashgames;

import org.bukkit.plugin.java.JavaPlugin;

public class sysomanderplugin extends JavaPlugin {
}
