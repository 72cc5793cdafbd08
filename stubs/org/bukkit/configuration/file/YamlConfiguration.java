package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration: loads and saves the values as YAML in block style, the
 * header as the comment lines above them.
 */
public class YamlConfiguration extends FileConfiguration {

    /**
     * An IOException is rethrown as UncheckedIOException and bad YAML also throws, while Bukkit
     * logs such failures and returns an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.load(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException {
        String text = Files.readString(file.toPath());
        StringBuilder header = new StringBuilder();
        for (String line : text.split("\n")) {
            if (!line.startsWith("# ")) {
                break;
            }
            header.append(header.length() > 0 ? "\n" : "").append(line.substring(2));
        }
        if (header.length() > 0) {
            options().header(header.toString());
        }
        root.clear();
        if (new Yaml().load(text) instanceof Map<?, ?> values) {
            root.putAll((Map<String, Object>) values);
        }
    }

    @Override
    public void save(File file) throws IOException {
        copyDefaults();
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String header = options().header() == null ? "" : "# " + options().header().replace("\n", "\n# ") + "\n";
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), header + new Yaml(dumperOptions).dump(root));
    }
}
