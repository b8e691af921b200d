/*
 * Contract for a named command that runs and offers tab completions, each told whether the sender
 * is a player.
 */
package com.ixvolix.klashgames.sysomand;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface Sysomand {

    String getName();
    void execute(CommandSender sender, String[] args, boolean isSenderPlayer);
    List<String> tabComplete(CommandSender sender, String[] args, boolean isSenderPlayer);

}
