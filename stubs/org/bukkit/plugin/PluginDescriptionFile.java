package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginDescriptionFile: the fields of plugin.yml that are read.
 */
public class PluginDescriptionFile {

    private final Map<String, Object> values;

    /**
     * A plugin.yml without name, main or version just gives null getters here, where Bukkit throws
     * InvalidDescriptionException.
     */
    public PluginDescriptionFile(InputStream stream) {
        values = new Yaml().load(stream);
    }

    private String value(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public String getName() {
        return value("name");
    }

    public String getMain() {
        return value("main");
    }

    public String getVersion() {
        return value("version");
    }

    public String getWebsite() {
        return value("website");
    }

    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (values.get("authors") instanceof List<?> list) {
            list.forEach(author -> authors.add(author.toString()));
        }
        return authors;
    }
}
