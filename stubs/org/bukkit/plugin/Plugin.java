package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin: a plug-in loaded by the server.
 */
public interface Plugin {

    String getName();
}
