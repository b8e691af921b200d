/*
 * Starts a server with only the Sysomander plug-in, adds a ping command to it as an anonymous
 * Sysomand, and checks the log lines and how runCommandSystem dispatches by label.
 */
package com.ixvolix.klashgames.sysomand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvolix.klashgames.sysomanderplugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_19_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class SysomanderTest {

    @Test
    void pluginEnablesAndTheSystemRunsCommandsByLabel() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the Sysomander jar is loaded, found from the code source location of its plug-in
        // class.
        new CraftServer(new PrintStream(out, true, StandardCharsets.UTF_8), Path.of(sysomanderplugin.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString());
        assertTrue(out.toString(StandardCharsets.UTF_8).startsWith("[INFO] [Sysomander] Enabling Sysomander\n"));

        List<String> ran = new ArrayList<>();
        // getPlugin returns the instance the server loaded, so the Sysomander registers against
        // the running plug-in.
        Sysomander sys = new Sysomander(JavaPlugin.getPlugin(sysomanderplugin.class));
        sys.addSysomandToServer(new Sysomand() {
            public String getName() {
                return "ping";
            }

            public void execute(CommandSender sender, String[] args, boolean isSenderPlayer) {
                // Each run records sender name, joined arguments and the player flag, so the
                // console's call with a gives CONSOLE a false.
                ran.add(sender.getName() + " " + String.join(" ", args) + " " + isSenderPlayer);
            }

            public List<String> tabComplete(CommandSender sender, String[] args, boolean isSenderPlayer) {
                return List.of();
            }
        });
        // The plug-in's plugin.yml has no "ping": no tab completion, but the command is added.
        assertTrue(out.toString(StandardCharsets.UTF_8).endsWith("[SEVERE] UH OH! Sysomander was not able to add tab completion: the result of JavaPlugin.getCommand(String) is null\n"
                + "[INFO] Sysomand: Spigot Command System >> Added a command named ping to the server.\n"));

        // The label PING finds ping regardless of case and returns true; an unknown label returns
        // false.
        assertTrue(sys.runCommandSystem(Bukkit.getConsoleSender(), "PING", new String[] {"a"}));
        assertEquals(List.of("CONSOLE a false"), ran);
        assertFalse(sys.runCommandSystem(Bukkit.getConsoleSender(), "pong", new String[0]));
    }
}
