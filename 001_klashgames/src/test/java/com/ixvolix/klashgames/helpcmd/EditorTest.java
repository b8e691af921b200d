/*
 * Drives the help menu editor through console lines: "click N" clicks slot N of Steve's open menu,
 * "type" fills the anvil's name field, "close" closes the menu and "inventory" prints Steve's
 * items. Each run continues from the menu the previous one left open. The Modify Menu slots used
 * are 10 name, 11 add lore, 12 type, 13 and 14 the toggles, 15 remove lore, 16 clear lore, 18
 * confirm, 19 get item.
 */
package com.ixvolix.klashgames.helpcmd;

import static com.ixvolix.klashgames.helpcmd.StandIn.config;
import static com.ixvolix.klashgames.helpcmd.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EditorTest {

    /** Opens the editor as an op on the default config, then runs the lines. */
    private static String edit(String... lines) throws Exception {
        // config() leaves Steve without op or menu, so every test starts from the editor's first
        // page with the default items.
        config();
        run("op Steve", "/helpgui");
        return run(lines);
    }

    @Test
    void clickingAnItemOpensModifyMenu() throws Exception {
        String out = edit("click 10");
        assertTrue(out.contains("[menu] Modify Menu\n  0: GRAY_STAINED_GLASS_PANE"));
        assertTrue(out.contains("  10: PAPER \"Name\" [Change the name of the item]\n"));
        assertTrue(out.contains("  18: BOOK \"Confirm \"§eRules\"\" [§7Be kind to everyone., , §c§lClick to Confirm.] [HIDE_ENCHANTS] glow\n"
                + "  19: BOOK \"Get Item \"§eRules\"\""));
    }

    @Test
    void nameIsTypedIntoTheAnvil() throws Exception {
        // The first click 10 opens the rules book's Modify Menu, the second its name slot, which
        // opens the anvil with the book under its current name in slot 0.
        assertTrue(edit("click 10", "click 10").endsWith("[menu] Repair & Name\n  0: BOOK \"§eRules\" [§7Be kind to everyone.] [HIDE_ENCHANTS] glow\n"));
        assertTrue(run("type Server rules", "click 2").contains("[menu] Modify Menu\n"));

        // Clicks take no item from the anvil; closing it instead of taking the result changes nothing.
        assertTrue(run("click 10").contains("  0: BOOK \"Server rules\""));
        assertFalse(run("click 0", "inventory").contains("BOOK"));
        // After close the listener is gone and no menu is open, so typing and clicking print
        // nothing at all.
        assertEquals("", run("close", "type Other", "click 2"));
    }

    @Test
    void loreIsAddedRemovedAndCleared() throws Exception {
        assertTrue(edit("click 10", "click 11", "type Extra", "click 2").contains("\"Confirm \"§eRules\"\" [§7Be kind to everyone., Extra, , "));
        // Removing a line that is not in the lore leaves it unchanged; removing Extra then drops
        // only that line.
        assertTrue(run("click 15", "type Nothing", "click 2").contains("\"Confirm \"§eRules\"\" [§7Be kind to everyone., Extra, , "));
        assertTrue(run("click 15", "type Extra", "click 2").contains("\"Confirm \"§eRules\"\" [§7Be kind to everyone., , "));
        // Clearing leaves only the spacer and the confirm hint that the Modify Menu adds below the
        // lore.
        assertTrue(run("click 16").contains("\"Confirm \"§eRules\"\" [, §c§lClick to Confirm.]"));
    }

    @Test
    void typeIsSetByIdFromTheListOrRemoved() throws Exception {
        // Slot 3 of Change Type asks for an id in the anvil; the lowercase compass is accepted.
        String out = edit("click 10", "click 12", "click 3", "type compass", "click 2");
        assertTrue(out.contains("[menu] Change Type\n  3: NAME_TAG \"Material ID\" []\n  4: BARRIER \"Remove Item (AIR)\" []\n  5: GRASS_BLOCK \"Material List\" []\n"));
        assertTrue(out.contains("  18: COMPASS \"Confirm"));

        out = run("click 12", "click 3", "type nonsense", "click 2");
        assertTrue(out.contains("[to Steve] §cInvalid material.\n[menu] Modify Menu\n"));
        assertTrue(out.contains("  18: COMPASS \"Confirm"));

        // The list holds every item material once, sorted, and opens nothing before it.
        out = run("click 12", "click 5");
        // The list leaves out AIR, CAVE_AIR, LEGACY_BOOK, VOID_AIR and WATER, the Material
        // constants whose isItem is false.
        assertTrue(out.endsWith("[menu] Material ID\n  0: BARRIER\n  1: BEDROCK\n  2: BOOK\n  3: CLOCK\n  4: COMPASS\n  5: DIAMOND\n  6: EMERALD\n"
                + "  7: ENCHANTED_BOOK\n  8: FEATHER\n  9: GLOWSTONE_DUST\n  10: GRASS_BLOCK\n  11: GRAY_STAINED_GLASS_PANE\n  12: NAME_TAG\n  13: PAPER\n  14: WRITABLE_BOOK\n"));
        assertFalse(out.contains("Modify Menu"));
        assertTrue(run("click 5").contains("  18: DIAMOND \"Confirm"));

        // Removing sets AIR, and the item then given shows as a barrier carrying the old name in
        // its title.
        assertTrue(run("click 12", "click 4", "click 19", "inventory").contains("BARRIER \"Removed From GUI (\"§eRules\")\""));
    }

    @Test
    void togglesFlipHideEnchantsAndGlow() throws Exception {
        assertTrue(edit("click 10", "click 13").contains("\"Confirm \"§eRules\"\" [§7Be kind to everyone., , §c§lClick to Confirm.] glow\n"));
        assertTrue(run("click 14").contains("\"Confirm \"§eRules\"\" [§7Be kind to everyone., , §c§lClick to Confirm.]\n"));
        assertTrue(run("click 13").contains("\"Confirm \"§eRules\"\" [§7Be kind to everyone., , §c§lClick to Confirm.] [HIDE_ENCHANTS]\n"));
    }

    @Test
    void confirmWritesTheItemToTheConfig() throws Exception {
        // Slot 11 of the editor is item2; confirming writes its section to config.yml and returns
        // to the editor.
        assertTrue(edit("click 11", "click 10", "type Server commands", "click 2", "click 18").contains("[menu] Help Menu EDITOR\n"));
        assertTrue(Files.readString(StandIn.CONFIG).contains("  item2:\n    name: Server commands\n    lore:\n    - §7/help, /spawn\n"
                + "    type: PAPER\n    add-enchant-glow: false\n    hide-enchants: false\n"));
        assertTrue(run("/help").contains("  11: PAPER \"Server commands\" [§7/help, /spawn]\n"));

        // Removed from the menu, the item can still be edited.
        run("op Steve", "/helpgui", "click 11", "click 12", "click 4", "click 18");
        assertFalse(run("/help").contains("  11: "));
        assertTrue(run("/helpgui", "click 11").contains("  18: BARRIER \"Confirm \"Server commands\"\""));
    }

    @Test
    void getItemPutsTheItemIntoTheInventory() throws Exception {
        String out = edit("click 14", "click 19", "inventory");
        assertTrue(out.substring(out.indexOf("[menu] Inventory")).contains(": EMERALD \"§2Shop\" [§7Buy and sell.] glow\n"));
    }
}
