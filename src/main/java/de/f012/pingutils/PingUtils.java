package de.f012.pingutils;

import de.f012.pingutils.commands.PingUtilsCommand;
import de.f012.pingutils.listeners.JoinListener;
import de.f012.pingutils.listeners.PingListener;
import de.f012.pingutils.managers.ConfigManager;
import de.f012.pingutils.managers.DataStorageManager;
import de.f012.pingutils.managers.ProtocolLibManager;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, loaded by the server. It creates the managers, the /pingutils command
 * and the listeners.
 */
public class PingUtils extends JavaPlugin {

    /**
     * Starts every chat message of the plugin.
     */
    public String prefix = "§7[§bPingUtils§7] ";

    private ConfigManager configManager;
    private DataStorageManager dataStorageManager;

    @Override
    public void onEnable() {
        configManager = new ConfigManager(this);
        dataStorageManager = new DataStorageManager(this);
        new ProtocolLibManager(this);
        new PingUtilsCommand(this);
        getServer().getPluginManager().registerEvents(new JoinListener(this), this);
        getServer().getPluginManager().registerEvents(new PingListener(this), this);
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public DataStorageManager getDataStorageManager() {
        return dataStorageManager;
    }
}
