// Stand-in for a Spigot server: loads the plug-ins named on the command line, joins one player and
// runs the lines typed on standard input, printing what the player and the admin would see.
package org.bukkit.craftbukkit.v1_19_R1;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.world.inventory.ContainerAnvil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_19_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_19_R1.inventory.CraftInventory;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class CraftServer implements Server, PluginManager {

    private final PrintStream out;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CraftPlayer player;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            out.println("[to CONSOLE] " + message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public CraftServer(PrintStream out, String... pluginFiles) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) root.removeHandler(handler);
        root.addHandler(new Handler() {
            public void publish(LogRecord record) {
                String name = record.getLoggerName();
                out.println("[" + record.getLevel() + "] " + (name.isEmpty() ? "" : "[" + name + "] ") + record.getMessage());
                if (record.getThrown() != null) record.getThrown().printStackTrace(out);
            }

            public void flush() {
            }

            public void close() {
            }
        });

        URL[] urls = new URL[pluginFiles.length];
        for (int i = 0; i < urls.length; i++) urls[i] = new File(pluginFiles[i]).toURI().toURL();
        // All jars share one class loader, and plug-ins load and enable in command-line order,
        // whereas Bukkit gives each plug-in its own loader and orders plug-ins by their declared
        // dependencies.
        ClassLoader classes = new URLClassLoader(urls, getClass().getClassLoader());
        for (URL url : urls) {
            ClassLoader resources = new URLClassLoader(new URL[] {url}, null);
            Map<String, Object> description = new Yaml().load(resources.getResourceAsStream("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) classes.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.init(this, description, resources);
            plugins.add(plugin);
        }
        for (JavaPlugin plugin : plugins) {
            plugin.getLogger().info("Enabling " + plugin.getLogger().getName());
            plugin.onEnable();
        }
        player = new CraftPlayer(this, "Steve");
        out.println("Steve joined the game");
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(System.out, args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine() && server.run(in.nextLine())) {
        }
    }

    public boolean run(String line) {
        try {
            if (line.equals("stop")) {
                for (JavaPlugin plugin : plugins) {
                    plugin.getLogger().info("Disabling " + plugin.getLogger().getName());
                    plugin.onDisable();
                }
                return false;
            } else if (line.startsWith("/")) {
                player.performCommand(line.substring(1));
            } else if (line.startsWith("click ")) {
                click(Integer.parseInt(line.substring(6).trim()));
            } else if (line.startsWith("type ")) {
                if (player.getHandle().bU instanceof ContainerAnvil anvil) {
                    anvil.a(line.substring(5));
                    show(anvil.getBukkitView());
                }
            } else if (line.equals("close")) {
                player.closeInventory();
            } else if (line.startsWith("tab /")) {
                String[] words = line.substring(5).split(" ", -1);
                List<String> completions = find(words[0]).tabComplete(player, words[0], Arrays.copyOfRange(words, 1, words.length));
                out.println(completions == null ? List.of(player.getName()) : completions);
            } else if (line.equals("inventory")) {
                show(player.getHandle().bT.getBukkitView());
            } else if (!line.isBlank()) {
                dispatchCommand(console, line);
            }
        } catch (RuntimeException e) {
            Bukkit.getLogger().log(Level.SEVERE, "Could not run " + line, e);
        }
        return true;
    }

    private void click(int slot) {
        InventoryView view = player.getOpenInventory();
        InventoryClickEvent event = new InventoryClickEvent(view, player, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
        callEvent(event);
        ItemStack item = view.getTopInventory().getItem(slot);
        // A click that is not denied moves the item straight into the player's inventory, not onto
        // the cursor as a pick-up does in Minecraft.
        if (event.getResult() != Event.Result.DENY && item != null) {
            view.getTopInventory().setItem(slot, null);
            player.getInventory().addItem(item);
        }
    }

    private PluginCommand find(String label) {
        // Only a command's own name is matched, in load order; aliases and the plugin:command form
        // that Bukkit's command map accepts are not.
        return plugins.stream().map(plugin -> plugin.getCommand(label)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    public void show(InventoryView view) {
        out.println("[menu] " + view.getTitle());
        Inventory top = view.getTopInventory();
        for (int i = 0; i < top.getSize(); i++) {
            ItemStack item = top.getItem(i);
            if (item != null && item.getType() != Material.AIR) out.println("  " + i + ": " + item);
        }
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        out.println(sender.getName() + " issued server command: " + (sender == console ? "" : "/") + commandLine);
        String[] words = commandLine.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = find(words[0]);
        if (command != null) return command.execute(sender, words[0], args);
        // Besides plug-in commands, only op and deop of the joined player are known here; Bukkit's
        // other built-in commands answer as unknown.
        if (words[0].matches("(de)?op") && args.length == 1 && args[0].equals(player.getName()) && sender.hasPermission("minecraft.command.op")) {
            player.setOp(words[0].equals("op"));
            sender.sendMessage("Made " + args[0] + (words[0].equals("op") ? " a server operator" : " no longer a server operator"));
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        HandlerList.register(listener);
    }

    @Override
    public void callEvent(Event event) {
        HandlerList.call(event);
    }

    public void print(String line) {
        out.println(line);
    }
}
