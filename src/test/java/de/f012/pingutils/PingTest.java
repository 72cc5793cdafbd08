/*
 * Pings the server from different addresses and checks the MOTD, player counts, sample and icon it
 * answers with. Every feature is switched on, and icons come from PNG files under test resources.
 * edit changes config.yml and reloads it.
 */
package de.f012.pingutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.Year;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PingTest extends ServerTestBase {

    private static final String ICONS = new File("src/test/resources/icons").getAbsolutePath();

    @BeforeEach
    void setUp() throws Exception {
        // With dateFormat yyyy, %date% becomes the current year; headAPI points to a local file
        // named after the player.
        config("PingUtils2:\n"
                + "  motd: {list: ['&bPlain %date%'], knownList: ['Hello %player_name%']}\n"
                + "  icon: {list: ['file:" + ICONS + "/Steve.png'], knownList: ['%player_head%']}\n"
                + "  label: {enabled: true, knownEnabled: true, list: [Plain label], knownList: ['Hi %player_name%']}\n"
                + "  fakeonline: {enabled: true, min: 5, max: 7}\n"
                + "  fakelimit: {limit: 50}\n"
                + "  headAPI: file:" + ICONS + "/%player_name%.png\n"
                + "  dateFormat: yyyy\n"
                + "  clearDataOnRestart: false\n");
        start();
    }

    /**
     * replace changes every match, so "enabled: true" turns every feature off at once.
     */
    private void edit(String from, String to) throws Exception {
        Files.writeString(config(), Files.readString(config()).replace(from, to));
        run("pu reload");
    }

    @Test
    void unknownAddressGetsThePlainListsLimitAndFakeCount() throws Exception {
        String out = run("ping 127.0.0.1");
        assertTrue(out.startsWith("MOTD: §bPlain " + Year.now() + "\nPlayers: "), out);
        // The online count is the fake 5 to 7, and the limit is the configured 50.
        assertTrue(out.matches("(?s).*Players: [5-7]/50\nSample: Plain label\nIcon: 64x64\n"), out);
    }

    @Test
    void joinedAddressIsKnownAndStaysKnownOverARestartUnlessCleared() throws Exception {
        run("join Alice 127.0.0.2");
        // The sample lists the online player first, then the known label.
        assertTrue(run("ping 127.0.0.2").matches("MOTD: Hello Alice\nPlayers: [5-7]/50\nSample: Alice, Hi Alice\nIcon: 64x64\n"));
        assertFalse(server.run("stop"));

        start();
        // clearDataOnRestart is false, so data.yml survives and the address is still known. Only
        // the label remains in the sample, since the player is not online.
        assertTrue(run("ping 127.0.0.2").matches("(?s)MOTD: Hello Alice\n.*Sample: Hi Alice\nIcon: 64x64\n"));
        assertTrue(run("ping 127.0.0.3").startsWith("MOTD: §bPlain"));

        edit("clearDataOnRestart: false", "clearDataOnRestart: true");
        start();
        // With clearDataOnRestart true, data.yml is deleted at start, so the address counts as
        // unknown.
        assertTrue(run("ping 127.0.0.2").startsWith("MOTD: §bPlain"));
    }

    @Test
    void disabledSettingsLeaveThePingAsItIs() throws Exception {
        edit("enabled: true", "enabled: false");
        // These are the server's own ping values, untouched by the plug-in.
        assertEquals("MOTD: A Minecraft Server\nPlayers: 0/20\nSample: \nIcon: none\n", run("ping 127.0.0.1"));
    }

    @Test
    void emptyListsAndUnreadableIconsWarnWithoutFallingBack() throws Exception {
        run("join Alice 127.0.0.2");
        // This works only because the file is in block style, with one "- " line per entry.
        edit("- Hello %player_name%", "");
        edit("- Hi %player_name%", "");
        edit("%player_name%.png", "missing.png");
        String out = run("ping 127.0.0.2");
        assertTrue(out.contains("[WARNING] Random Motds for known Players enabled but no Motds provided!\n"), out);
        assertTrue(out.contains("[WARNING] Could not load the icon file:" + ICONS + "/missing.png"), out);
        assertTrue(out.contains("[WARNING] Random labels for known Players enabled but no Labels provided!\n"), out);
        // An empty known list gives no MOTD rather than falling back to the plain list. The failed
        // icon leaves none, and the sample shows only the online player.
        assertTrue(out.matches("(?s).*\nMOTD: A Minecraft Server\nPlayers: [5-7]/50\nSample: Alice\nIcon: none\n"), out);
    }
}
