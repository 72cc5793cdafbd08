package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Stand-in for ProtocolLib's ProtocolManager: hands each packet the stand-in server sends to the
 * listeners of its type, which may change it before it goes out.
 */
public class ProtocolManager {

    private final List<PacketListener> listeners = new ArrayList<>();

    public void addPacketListener(PacketListener listener) {
        listeners.add(listener);
    }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, receiver);
        for (PacketListener listener : listeners) {
            if (listener.getSendingWhitelist().contains(packet.getType())) {
                listener.onPacketSending(event);
            }
        }
    }
}
