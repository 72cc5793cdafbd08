package de.f012.pingutils.listeners;

import de.f012.pingutils.PingUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Records the address each player joins from, so that later pings from it are known.
 */
public class JoinListener implements Listener {

    private PingUtils instance;

    public JoinListener(PingUtils instance) {
        this.instance = instance;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        String ip = event.getPlayer().getAddress().getAddress().getHostAddress();
        instance.getDataStorageManager().addPlayer(ip, event.getPlayer().getUniqueId());
    }
}
