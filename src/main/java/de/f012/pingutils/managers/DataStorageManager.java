package de.f012.pingutils.managers;

import de.f012.pingutils.PingUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Remembers which player's UUID was last seen at an IP address, in data.yml in the plugin's
 * folder. When clearDataOnRestart is set, it starts empty at each start.
 */
public class DataStorageManager {

    private PingUtils instance;
    private File file;
    private YamlConfiguration data;

    public DataStorageManager(PingUtils instance) {
        this.instance = instance;
        this.file = new File(instance.getDataFolder(), "data.yml");
        if (instance.getConfigManager().getClearDataOnRestart()) {
            file.delete();
        }
        data = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * '.' splits a configuration path, so the dots of an address are stored as '_'.
     */
    private String path(String ip) {
        return "players." + ip.replace('.', '_');
    }

    public void addPlayer(String ip, UUID uuid) {
        data.set(path(ip), uuid.toString());
        try {
            data.save(file);
        } catch (IOException e) {
            instance.getLogger().warning("Could not save " + file + ": " + e);
        }
    }

    /**
     * @return the UUID last seen at the address, or null for an unknown address
     */
    public UUID getUUIDFromIP(String ip) {
        String uuid = data.getString(path(ip));
        return uuid == null ? null : UUID.fromString(uuid);
    }
}
