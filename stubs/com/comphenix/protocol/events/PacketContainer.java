package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedServerPing;

/**
 * Stand-in for ProtocolLib's PacketContainer: a packet of a type, here with the server ping it
 * carries.
 */
public class PacketContainer {

    private final PacketType type;
    private final WrappedServerPing serverPing;

    public PacketContainer(PacketType type, WrappedServerPing serverPing) {
        this.type = type;
        this.serverPing = serverPing;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<WrappedServerPing> getServerPings() {
        return new StructureModifier<>(serverPing);
    }
}
