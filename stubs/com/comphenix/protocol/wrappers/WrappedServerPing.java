package com.comphenix.protocol.wrappers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ProtocolLib's WrappedServerPing: the MOTD, player counts and player sample a client
 * is sent.
 */
public class WrappedServerPing {

    private String motd;
    private int playersOnline;
    private int playersMaximum;
    private List<WrappedGameProfile> players = List.of();

    /**
     * Returns the plain text as set, unlike ProtocolLib, whose getMotD returns a
     * WrappedChatComponent.
     */
    public String getMotD() {
        return motd;
    }

    public void setMotD(String motd) {
        this.motd = motd;
    }

    public int getPlayersOnline() {
        return playersOnline;
    }

    public void setPlayersOnline(int playersOnline) {
        this.playersOnline = playersOnline;
    }

    public int getPlayersMaximum() {
        return playersMaximum;
    }

    public void setPlayersMaximum(int playersMaximum) {
        this.playersMaximum = playersMaximum;
    }

    public List<WrappedGameProfile> getPlayers() {
        return players;
    }

    public void setPlayers(Iterable<? extends WrappedGameProfile> profiles) {
        List<WrappedGameProfile> list = new ArrayList<>();
        profiles.forEach(list::add);
        players = List.copyOf(list);
    }
}
