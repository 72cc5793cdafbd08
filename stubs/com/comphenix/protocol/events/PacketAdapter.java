package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Set;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for ProtocolLib's PacketAdapter: a listener for the given packet types of a plug-in.
 */
public abstract class PacketAdapter implements PacketListener {

    protected final Plugin plugin;
    private final Set<PacketType> types;

    public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
        this.plugin = plugin;
        this.types = Set.of(types);
    }

    @Override
    public void onPacketSending(PacketEvent event) {
    }

    @Override
    public Set<PacketType> getSendingWhitelist() {
        return types;
    }
}
