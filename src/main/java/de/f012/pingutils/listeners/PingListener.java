package de.f012.pingutils.listeners;

import de.f012.pingutils.PingUtils;
import de.f012.pingutils.managers.ConfigManager;
import de.f012.pingutils.managers.PlaceholderManager;

import java.net.URL;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

/**
 * Sets a random MOTD, a random icon and the fake player limit on each server-list ping. A pinging
 * address that a player joined from gets the known-player lists when they are enabled.
 */
public class PingListener implements Listener {

    private PingUtils instance;
    private Random rand = new Random();

    public PingListener(PingUtils instance) {
        this.instance = instance;
    }

    @EventHandler
    public void onPing(ServerListPingEvent event) {
        ConfigManager config = instance.getConfigManager();
        UUID uuid = instance.getDataStorageManager().getUUIDFromIP(event.getAddress().getHostAddress());
        OfflinePlayer player = uuid == null ? null : instance.getServer().getOfflinePlayer(uuid);

        if (config.getRandomMotdEnabled()) {
            String motd = pick(player != null && config.getRandomKnownMotdEnabled(), config.getRandomKnownMotds(), config.getRandomMotds(), "Motds");
            if (motd != null) {
                event.setMotd(new PlaceholderManager(instance).replace(motd, player));
            }
        }

        if (config.getRandomIconsEnabled()) {
            String icon = pick(player != null && config.getRandomKnownIconsEnabled(), config.getRandomKnownIcons(), config.getRandomIcons(), "Icons");
            if (icon != null) {
                String url = new PlaceholderManager(instance).replace(icon, player);
                try {
                    event.setServerIcon(instance.getServer().loadServerIcon(ImageIO.read(new URL(url))));
                } catch (Exception e) {
                    instance.getLogger().warning("Could not load the icon " + url + ": " + e.getMessage());
                }
            }
        }

        if (config.getFakeLimitEnabled()) {
            event.setMaxPlayers(config.getFakeLimit());
        }
    }

    /**
     * @return a random entry of the known list for a known player, else of the plain list, or
     * null, with a warning, when that list is empty
     */
    private String pick(boolean known, List<String> knownList, List<String> list, String what) {
        List<String> entries = known ? knownList : list;
        if (entries.isEmpty()) {
            instance.getLogger().warning("Random " + what + (known ? " for known Players" : "") + " enabled but no " + what + " provided!");
            return null;
        }
        return entries.get(rand.nextInt(entries.size()));
    }
}
