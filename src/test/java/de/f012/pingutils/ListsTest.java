/*
 * Exercises the list, add and remove sub-commands of /pingutils from the console and as a joined
 * operator, checking the chat output and what is saved in config.yml. Before each test, the config
 * holds two known MOTDs and an empty known label list, and the plug-in fills in its default lists
 * around them.
 */
package de.f012.pingutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ListsTest extends ServerTestBase {

    @BeforeEach
    void setUp() throws Exception {
        config("PingUtils2:\n  motd:\n    knownList: ['Hi %player_name%', '&aSecond']\n  label:\n    knownList: []\n");
        start();
        // Lines that start with "as" then come from a player, so player-only output such as the
        // Delete link can be checked.
        run("join Alice 127.0.0.2", "op Alice");
    }

    @Test
    void listShowsIndexPreviewAndForPlayersTheDeleteLink() throws Exception {
        // From the console, each entry shows its index, its raw text and a preview. The preview
        // turns &a into §a but keeps %player_name%, because there is no player to fill it in.
        String out = run("pu listknownmotds");
        assertTrue(out.contains("§b[§e0§b] §aRaw: §7Hi %player_name%\n     §aPreview: §rHi %player_name%\n\n"
                + "§b[§e1§b] §aRaw: §7&aSecond\n     §aPreview: §r§aSecond\n"), out);
        // The console output has no Delete link, unlike the player output checked below.
        assertFalse(out.contains("Delete"), out);

        out = run("as Alice pu listknownmotds");
        // For a player, the preview fills in the name, and the link is sent as JSON whose click
        // runs the remove command with "relist".
        assertTrue(out.contains("[to Alice]      §aPreview: §rHi Alice\n[to Alice] {\"text\":\"     §e[§cDelete§e]\","
                + "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/pingutils removeknownmotd 0 relist\"}}"), out);
        out = run("as Alice pu listicons");
        assertTrue(out.contains("[to Alice] §b[§e0§b] §aURL: §7https://minotar.net/helm/Steve/64\n[to Alice] {\"text\":\"§e[§cDelete§e]\","
                + "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/pingutils removeicon 0 relist\"}}"), out);
        // An empty list prints a message instead of rows.
        assertTrue(run("pu listknownlabels").contains("§cNo Labels available!"));
    }

    @Test
    void addJoinsTheArgumentsIntoOneStoredEntry() throws Exception {
        // The words after the sub-command are joined with single spaces, so "Two  words" keeps its
        // double space. A space in an icon URL is stored as %20.
        run("pu addmotd Two  words", "as Alice pu addknownicon file:/icons/my head.png", "pu addknownlabel Hi %player_name%!");
        String config = Files.readString(config());
        assertTrue(config.contains("- Multiline%newline%Feature\n    - Two  words\n"), config);
        // The default entry is quoted because it begins with %.
        assertTrue(config.contains("knownList:\n    - '%player_head%'\n    - file:/icons/my%20head.png\n"), config);
        assertTrue(config.contains("knownList:\n    - Hi %player_name%!\n"), config);

        run("pu reload");
        // Index 4 means the new MOTD follows four default entries.
        assertTrue(run("pu listmotds").contains("[§e4§b] §aRaw: §7Two  words"));
        start();
        // A new start on the same folder still lists the added icon.
        assertTrue(run("pu listknownicons").contains("[§e1§b] §aURL: §7file:/icons/my%20head.png"));
    }

    @Test
    void removeDeletesTheEntryAndRelistsWithASecondArgument() throws Exception {
        // The second argument makes the command list again after removing; the old index 1 becomes
        // index 0.
        String out = run("as Alice pu removeknownmotd 0 relist");
        assertTrue(out.contains("[to Alice] §7[§bPingUtils§7] §aMotd removed\n[to Alice] §7[§bPingUtils§7]  §bList of Motds (For IP-Identified Players):\n"
                + "[to Alice] §b[§e0§b] §aRaw: §7&aSecond"), out);
        out = run("pu removelabel 1");
        assertEquals("§7[§bPingUtils§7] §aLabel removed\n", out);
        // The entry that sat between these two defaults is gone.
        assertTrue(Files.readString(config()).contains("list:\n    - This is a Default Label\n    - New%newline%line\n"));
    }

    @Test
    void badIdsAndUrlsAreRefusedAndChangeNothing() throws Exception {
        // The file is compared whole afterwards, so any write by a refused command would fail the
        // test.
        String before = Files.readString(config());
        assertEquals("§7[§bPingUtils§7] §cInvalid ID\n", run("pu removeicon one"));
        assertEquals("§7[§bPingUtils§7] §cID must be positive!\n", run("pu removeknownicon -1"));
        // ID 0 is too big for the empty known label list.
        assertEquals("§7[§bPingUtils§7] §cID too big!\n", run("pu removeknownlabel 0"));
        assertEquals("§7[§bPingUtils§7] §cInvalid URL!\n", run("pu addicon no url"));
        assertEquals("§cUsage: /pingutils addknownlabel <Label>\n", run("pu addknownlabel"));
        assertEquals(before, Files.readString(config()));
    }
}
