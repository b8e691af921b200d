// Stand-in for the Bukkit API's PluginCommand: a command of a plug-in's plugin.yml, run by its plug-in.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public final class PluginCommand extends Command {

    private final JavaPlugin owner;
    private TabCompleter completer;

    public PluginCommand(JavaPlugin owner) {
        this.owner = owner;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return owner.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer == null ? null : completer.onTabComplete(sender, this, alias, args);
    }
}
