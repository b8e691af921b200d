/*
 * Checks HelpCMD's commands end to end on the one server that StandIn keeps for the test JVM. Each
 * run feeds console lines to it and returns only what those lines printed; config(...) first
 * reloads the default config.yml with pairs of texts swapped and leaves Steve without op. Menus
 * print as a title line and one line per slot: slot, material, quoted name, lore, flags and glow.
 */
package com.ixvolix.klashgames.helpcmd;

import static com.ixvolix.klashgames.helpcmd.StandIn.config;
import static com.ixvolix.klashgames.helpcmd.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandsTest {

    @Test
    void startEnablesBothWritesTheDefaultConfigAndChecksTheVersion() throws Exception {
        // The startup text and file are captured only when the server first starts, so these
        // asserts hold whichever test runs first.
        run();
        assertTrue(StandIn.startup.startsWith("[INFO] [Sysomander] Enabling Sysomander\n[INFO] [HelpCMD] Enabling HelpCMD\n"));
        // Offline, the update check fails and counts as outdated.
        assertTrue(StandIn.startup.contains("[INFO] [HelpCMD] You are using an outdated version of HelpCMD! Please update to the latest version [L and P1.0]"));
        assertTrue(StandIn.startup.contains("[INFO] Sysomand: Spigot Command System >> Added a command named help to the server."));
        assertEquals(new String(HelpCMD.class.getResourceAsStream("/config.yml").readAllBytes()), StandIn.startupConfig);
    }

    @Test
    void helpOpensTheMenuOfTheConfigItems() throws Exception {
        config();
        String out = run("/help");
        assertTrue(out.contains("[menu] Help Menu\n  0: GRAY_STAINED_GLASS_PANE \" \" []\n"));
        assertTrue(out.contains("  10: BOOK \"§eRules\" [§7Be kind to everyone.] [HIDE_ENCHANTS] glow\n"));
        assertTrue(out.contains("  13: CLOCK \"§6Hello, Steve!\" []\n"));

        // Swapped types: PAPER becomes AIR, which drops slot 11; COMPASS becomes LEGACY_BOOK, a
        // constant that is no item; CLOCK becomes the lowercase clock.
        config("type: PAPER", "type: AIR", "type: COMPASS", "type: LEGACY_BOOK", "type: CLOCK", "type: clock");
        out = run("/help");
        assertFalse(out.contains("  11: "));
        assertTrue(out.contains("  12: BEDROCK \"Config Invalid!\""));
        // A type that is no Material constant shows as bedrock too, and is edited as one.
        assertTrue(out.contains("  13: BEDROCK \"Config Invalid!\""));
        // The editor's Modify Menu shows item 13 with BEDROCK in its confirm slot 18.
        assertTrue(run("op Steve", "/helpgui", "click 13").contains("  18: BEDROCK \"Confirm"));
    }

    @Test
    void helpSendsTheMessageLineByLine() throws Exception {
        config();
        assertTrue(run("/help").contains("[to Steve] §8[§bHelp§8] §7Welcome, §eSteve§7!\n[to Steve] §8[§bHelp§8] §7Pick a topic in the menu.\n"));

        // Turning the message off removes every line sent to Steve.
        config("show-message: true", "show-message: false");
        assertFalse(run("/help").contains("[to Steve]"));

        config("open-gui: true", "open-gui: false");
        String out = run("/help");
        assertFalse(out.contains("[menu]"));
        assertTrue(out.contains("Welcome"));
    }

    @Test
    void helpRunsTheConsoleCommandsThenThePlayerCommands() throws Exception {
        // Console commands run first, so op Steve makes him an operator before /helpgui runs as
        // him, which is why the editor opens rather than a refusal.
        config("console-commands: []", "console-commands: ['op <Player>']", "player-commands: []", "player-commands: [helpgui]");
        assertTrue(run("/help").contains("CONSOLE issued server command: op Steve\n[to CONSOLE] Made Steve a server operator\n"
                + "Steve issued server command: /helpgui\n[menu] Help Menu EDITOR\n"));
    }

    @Test
    void reloadReadsTheEditedFileForOpsOnly() throws Exception {
        config();
        Files.writeString(StandIn.CONFIG, Files.readString(StandIn.CONFIG).replace("&eRules", "&eServer rules"));
        // Steve is no op here, so the changed file is not reread and the menu still shows the old
        // name.
        assertTrue(run("/help reload").contains("  10: BOOK \"§eRules\""));

        String out = run("op Steve", "/help reload", "/help");
        // As op, reload reports success and the next /help shows the edited name with &e turned
        // into §e.
        assertTrue(out.contains("[to Steve] §aConfig Reloaded!\nSteve issued server command: /help\n[menu] Help Menu\n"));
        assertTrue(out.contains("  10: BOOK \"§eServer rules\""));
    }

    @Test
    void consoleMayNotUseHelp() throws Exception {
        assertTrue(run("help").endsWith("[to CONSOLE] §cOnly players can use /help.\n"));
    }

    @Test
    void helpguiOpensTheEditorForOpsOnly() throws Exception {
        config();
        assertTrue(run("/helpgui").endsWith("[to Steve] §8[§bHelp§8]§c You don't have permission to open the help gui editor! You are probably looking for /help.\n"));
        String out = run("op Steve", "/helpgui");
        assertTrue(out.contains("[menu] Help Menu EDITOR\n"));
        assertTrue(out.contains("  10: BOOK \"§eRules\" [§7Be kind to everyone., , §c§lClick to Edit] [HIDE_ENCHANTS] glow\n"));
    }

    @Test
    void commandsGoThroughSysomander() throws Exception {
        config();
        // HelpCMD's own completer answers, not the server's list of players.
        String out = run("tab /help ", "/HELP");
        assertTrue(out.startsWith("[]\n"));
        assertTrue(out.contains("[menu] Help Menu\n"));
    }
}
