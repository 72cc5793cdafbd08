package org.bukkit.event.server;

import java.net.InetAddress;

import org.bukkit.util.CachedServerIcon;

/**
 * Stand-in for Bukkit's ServerListPingEvent: fired when a client asks for the server-list entry.
 */
public class ServerListPingEvent {

    private final InetAddress address;
    private final int numPlayers;
    private String motd;
    private int maxPlayers;
    private CachedServerIcon icon;

    public ServerListPingEvent(InetAddress address, String motd, int numPlayers, int maxPlayers) {
        this.address = address;
        this.motd = motd;
        this.numPlayers = numPlayers;
        this.maxPlayers = maxPlayers;
    }

    public InetAddress getAddress() {
        return address;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }

    public int getNumPlayers() {
        return numPlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public CachedServerIcon getServerIcon() {
        return icon;
    }

    /**
     * Stores the icon for getServerIcon; Bukkit's base event instead throws
     * UnsupportedOperationException, leaving icons to the server's own subclass.
     */
    public void setServerIcon(CachedServerIcon icon) {
        this.icon = icon;
    }
}
