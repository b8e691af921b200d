/*
 * Keeps a list of commands, hooks each one's tab completion to the plugin command of the same
 * name, and sends an incoming label to the first stored command whose name matches it, ignoring
 * case.
 */
package com.ixvolix.klashgames.sysomand;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Sysomander {

    public List<Sysomand> commands = new ArrayList<>();
    JavaPlugin plugin;

    public Sysomander(JavaPlugin plugin) {
        this.plugin = plugin;
    }
    public void addSysomandToServer(Sysomand som) {
        commands.add(som);

        try {
            // If the name is not declared for the plugin, getCommand returns null and this call
            // throws; the catch only logs it, so the command stays in the list and can still be
            // run.
            plugin.getCommand(som.getName()).setTabCompleter(new TabCompleter() {
                @Override
                public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
                    return som.tabComplete(sender, args, (sender instanceof Player));
                }
            });
        } catch (Exception e) {
            // the result of JavaPlugin.getCommand(String) is null
            Bukkit.getLogger().severe("UH OH! Sysomander was not able to add tab completion: the result of JavaPlugin.getCommand(String) is null");
        }
        Bukkit.getLogger().log(Level.INFO, "Sysomand: Spigot Command System >> Added a command named " + som.getName() + " to the server.");
    }

    public boolean runCommandSystem(CommandSender sender, String label, String[] args){
        // With duplicate names only the command added first runs; for example, label "Foo" runs a
        // command named "foo", and no match returns false.
        for (Sysomand c : commands) {
            if(c.getName().equalsIgnoreCase(label)) {
                c.execute(sender, args, (sender instanceof Player));
                return true;
            }
        }
        return false;
    }

}
