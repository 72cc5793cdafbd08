/*
 * Starts the plug-in with no config.yml, then checks the files that enabling writes and the
 * command's basic behaviour: info, the help, reload, permissions and required arguments.
 */
package de.f012.pingutils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTestBase {

    @BeforeEach
    void setUp() throws Exception {
        start();
    }

    @Test
    void enableWritesConfigWithHeaderAndDefaultsAndTheHelp() throws Exception {
        String config = Files.readString(config());
        assertTrue(config.startsWith("# PingUtils2 by ExampleDev. Visit my website: http://plugindev.example\nPingUtils2:\n"), config);
        // A sample of default values from different sections that must all be present.
        for (String line : new String[]{"- Multiline%newline%Feature", "knownList:\n    - '%player_head%'", "limit: 1000",
                "staySeconds: 10", "clearDataOnRestart: true", "dateFormat: MM-dd-yy hh:mm a", "headAPI: https://minotar.net/helm/%player_name%/64"}) {
            assertTrue(config.contains(line), line);
        }
        // The help page has one table row per sub-argument, with its description, example,
        // permission and value arguments.
        String help = Files.readString(root.toPath().resolve("plugins/PingUtils/pingutils.html"));
        assertTrue(help.contains("<tr><td>addknownlabel</td><td>Adds a new Label to the label List for known Users.</td>"
                + "<td>/pingutils addknownlabel Hi %player_name%!</td><td>pingutils.addlabel</td><td><b>Label</b> (required)"), help);
    }

    @Test
    void infoShowsThePluginDescription() throws Exception {
        String out = run("pingutils info");
        assertTrue(out.contains("PingUtils §bcreated by §eExampleDev"), out);
        assertTrue(out.contains("Version: §e2.0"), out);
        assertTrue(out.contains("Website: §ehttp://plugindev.example"), out);
    }

    @Test
    void bareOrUnknownSubArgumentShowsTheHelp() throws Exception {
        // A bare command and an unknown word both print every sub-argument with its example and
        // description.
        for (String line : new String[]{"pu", "pu nothing"}) {
            String out = run(line);
            assertTrue(out.contains("§e/pingutils removeknownlabel 6 §7- Removes a label from the known label list."), out);
            assertTrue(out.contains("§e/pingutils addknownlabel Hi %player_name%! §7- Adds a new Label"), out);
        }
    }

    @Test
    void reloadTakesTheEditedConfig() throws Exception {
        // "Hello DUDE" is the default label at index 1, so the edited text must show up there
        // after the reload.
        Files.writeString(config(), Files.readString(config()).replace("- Hello DUDE", "- Edited label"));
        String out = run("pingutils reload", "pu listlabels");
        assertTrue(out.contains("Config reloaded!"), out);
        assertTrue(out.contains("[§e1§b] §aRaw: §7Edited label"), out);
    }

    @Test
    void playerNeedsOperatorAndValueArgumentsAreRequired() throws Exception {
        run("join Bob 127.0.0.5");
        // A joined player who is not an operator is refused before any sub-argument is run.
        assertTrue(run("as Bob pu info").contains("[to Bob] §cYou don't have permission to do this!"));
        run("op Bob");
        assertTrue(run("as Bob pu info").contains("[to Bob] §7[§bPingUtils§7] §bVersion: §e2.0"));
        // Missing required values give the usage line: <> marks a required argument and [] an
        // optional one.
        String out = run("as Bob pu addmotd", "pu removemotd");
        assertTrue(out.contains("[to Bob] §cUsage: /pingutils addmotd <MOTD>"), out);
        assertTrue(out.contains("§cUsage: /pingutils removemotd <id> [relist]"), out);
        // The refused addmotd must not have stored an empty entry.
        assertFalse(Files.readString(config()).contains("- ''"));
    }
}
