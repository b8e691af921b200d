// Stand-in for the Bukkit API's JavaPlugin: a plug-in's commands, logger, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private ClassLoader resources;
    private Logger logger;
    private File configFile;
    private FileConfiguration config;

    public final void init(Server server, Map<String, Object> description, ClassLoader resources) {
        String name = (String) description.get("name");
        this.server = server;
        this.resources = resources;
        logger = Logger.getLogger(name);
        configFile = new File("plugins/" + name, "config.yml");
        // Only the command names are kept; aliases and the other keys under each command in
        // plugin.yml are not read.
        if (description.get("commands") instanceof Map<?, ?> map) for (Object command : map.keySet()) commands.put(command.toString(), new PluginCommand(this));
        plugins.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // A class with no registered plug-in gives null here, where Bukkit throws.
        return clazz.cast(plugins.get(clazz));
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try (InputStream file = configFile.exists() ? Files.newInputStream(configFile.toPath()) : null; InputStream jar = resources.getResourceAsStream("config.yml")) {
            config = new FileConfiguration(load(file), load(jar));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> load(InputStream in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? new LinkedHashMap<>() : map;
    }

    public void saveConfig() {
        try {
            // Bukkit creates the data folder and logs a failed save; here a missing folder or
            // failed write throws UncheckedIOException.
            Files.writeString(configFile.toPath(), getConfig().saveToString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        try (InputStream jar = resources.getResourceAsStream("config.yml")) {
            Files.createDirectories(configFile.toPath().getParent());
            Files.copy(jar, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
