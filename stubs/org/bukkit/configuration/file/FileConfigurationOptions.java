package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's FileConfigurationOptions: the header written above the values, and
 * whether the defaults are copied into the file when it is saved.
 */
public class FileConfigurationOptions {

    private String header;
    private boolean copyDefaults;

    public String header() {
        return header;
    }

    public FileConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }
}
