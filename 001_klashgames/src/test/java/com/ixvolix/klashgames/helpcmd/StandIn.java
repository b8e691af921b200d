package com.ixvolix.klashgames.helpcmd;

import com.ixvolix.klashgames.sysomand.Sysomander;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_19_R1.CraftServer;

/**
 * The one stand-in server of the test JVM (HelpCMD's instance is static), with both plug-ins.
 */
final class StandIn {

    static final Path CONFIG = Path.of("plugins/HelpCMD/config.yml");

    static String startup, startupConfig;

    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private static CraftServer server;

    /** Runs the console lines and returns what the server printed. */
    static synchronized String run(String... lines) throws Exception {
        if (server == null) {
            Files.deleteIfExists(CONFIG);
            server = new CraftServer(new PrintStream(out, true, StandardCharsets.UTF_8), location(Sysomander.class), location(HelpCMD.class));
            startup = out.toString(StandardCharsets.UTF_8);
            startupConfig = Files.readString(CONFIG);
        }
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Reloads the default config.yml with each pair of texts replaced; Steve is left no op, with no menu. */
    static void config(String... replacements) throws Exception {
        String config = new String(HelpCMD.class.getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) config = config.replace(replacements[i], replacements[i + 1]);
        run();
        Files.writeString(CONFIG, config);
        run("close", "op Steve", "/help reload", "deop Steve");
    }

    private static String location(Class<?> type) throws Exception {
        return Path.of(type.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
    }
}
