/*
 * Bukkit plugin entry point: on enable it writes the default config, compares its version field
 * with a remote JSON feed and registers the helpgui and help commands with a Sysomander. Bukkit's
 * onCommand calls are passed to that Sysomander, and both command bodies check isEnabled before
 * acting. Their behaviour comes from config lookups supplied by ConfigCrafter.
 */
package com.ixvolix.klashgames.helpcmd;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvolix.klashgames.sysomand.Sysomand;
import com.ixvolix.klashgames.sysomand.Sysomander;
import com.samjakob.spigui.SpiGUI;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class HelpCMD extends JavaPlugin implements ConfigCrafter {

    public Sysomander sys;

    public SpiGUI guis;

    /**
     * Both command bodies check this flag first; while it is false they only print two red
     * notices.
     */
    public boolean isEnabled = true;

    static HelpCMD instance;

    /**
     * Lazily caches the instance Bukkit's JavaPlugin.getPlugin returns for this class.
     */
    public static HelpCMD getInstance() {
        if (instance == null) {
            instance = getPlugin(HelpCMD.class);
        }
        return instance;
    }
    public String version = "1.0";

    @Override
    public void onEnable() {
        // Runs before the commands are registered, so their config lookups find a config file on
        // disk.
        saveDefaultConfig();

        // Compare the local version with the latest published one
        if (version.equals(getRecentVersion())) {
            getLogger().info("You are using the latest version of HelpCMD!");
        } else {
            getLogger().info("You are using an outdated version of HelpCMD! Please update to the latest version [L" + getRecentVersion() + " and P" + version + "]");
        }

        sys = new Sysomander(this);
        guis = new SpiGUI(this);

        // helpgui opens the editor inventory for players holding helpcommand.gui; a non-player
        // with that permission gets no reply.
        sys.addSysomandToServer(new Sysomand() {
            @Override
            public String getName() {
                return "helpgui";
            }

            @Override
            public void execute(CommandSender commandSender, String[] strings, boolean isPlayer) {
                if (!isEnabled) {
                    commandSender.sendMessage(ChatColor.RED + "HelpCMD is not enabled!");
                    commandSender.sendMessage(ChatColor.RED + "Please update to the latest version!");
                    return;
                }
                if (commandSender.hasPermission("helpcommand.gui")) {
                    if (commandSender instanceof Player p) {
                        p.openInventory(new GuiEditor().getEditor(p));
                    }
                } else {
                    commandSender.sendMessage(getString("prefix") + ChatColor.RED + " You don't have permission to open the help gui editor! You are probably looking for /help.");
                }
            }

            @Override
            public List<String> tabComplete(CommandSender sender, String[] args, boolean isPlayer) {
                return new ArrayList<>();
            }
        });
        sys.addSysomandToServer(new Sysomand() {
            @Override
            public String getName() {
                return "help";
            }

            @Override
            public void execute(CommandSender sender, String[] args, boolean isPlayer) {
                if (!isEnabled) {
                    sender.sendMessage(ChatColor.RED + "HelpCMD is not enabled!");
                    sender.sendMessage(ChatColor.RED + "Please update to the latest version!");
                    return;
                }
                if (isPlayer) {
                    // Reload works only as "/help reload" from a player with helpcommand.reload
                    // and returns early, so none of the actions below run.
                    if (sender.hasPermission("helpcommand.reload") && args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                        reloadConfig();
                        sender.sendMessage(ChatColor.GREEN + "Config Reloaded!");
                        return;
                    }

                    // Each action below is switched independently, in this order: GUI, chat
                    // message, console commands, then player commands.
                    if (getBool("oncommand.open-gui"))
                        new GuiHelp().open((Player) sender);

                    if (getBool("oncommand.show-message"))
                        for (String s : getString("oncommand.message", (Player) sender).split("<NextLine>"))
                            sender.sendMessage(s);
                    // The true argument ignores default values, so these lists run only when the
                    // key is in the loaded config.
                    if (getConfig().contains("oncommand.console-commands", true))
                        for (String cmd : getSList("oncommand.console-commands", (Player) sender))
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd);

                    if (getConfig().contains("oncommand.player-commands", true))
                        for (String cmd : getSList("oncommand.player-commands", (Player) sender))
                            ((Player) sender).performCommand(cmd);
                } else
                    sender.sendMessage(configString("console-not-allowed"));
            }

            @Override
            public List<String> tabComplete(CommandSender sender, String[] args, boolean isPlayer) {
                return new ArrayList<>();
            }
        });
    }

    private String getRecentVersion() {
        try {
            URL url = new URL("https://plugin-updates.example/spigot-updator-grasp");
            String json;
            try (Scanner scanner = new Scanner(url.openStream(), "UTF-8")) {
                // The "\A" delimiter matches only at input start, so next() returns the whole
                // response as one token.
                json = scanner.useDelimiter("\\A").next();
            }
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            // Reads the string at helpcmd.v; a missing key throws and falls through to the empty
            // result.
            return jsonObject.get("helpcmd").getAsJsonObject().get("v").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String configString(String s) {
        // A missing key throws NullPointerException instead of sending "null"; '&' colour codes
        // become section-sign codes.
        return ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString(s)));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes Bukkit show the command's usage text.
        return sys.runCommandSystem(sender, label, args);
    }

    @Override
    public void onDisable() {
    }

    public Sysomander getSys() {
        return sys;
    }

    public SpiGUI getGuis() {
        return guis;
    }
}
