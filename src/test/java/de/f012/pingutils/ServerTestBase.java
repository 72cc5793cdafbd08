package de.f012.pingutils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in on the stand-in server in a temporary folder and gives back what each batch of
 * console lines printed.
 */
abstract class ServerTestBase {

    @TempDir
    File root;
    Server server;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    Path config() {
        return root.toPath().resolve("plugins/PingUtils/config.yml");
    }

    /**
     * Writes config.yml before the start; the plug-in adds the missing defaults.
     */
    void config(String yaml) throws IOException {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), yaml);
    }

    void start() throws Exception {
        server = new Server(root, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    String run(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }
}
