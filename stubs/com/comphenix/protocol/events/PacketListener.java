package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Set;

/**
 * Stand-in for ProtocolLib's PacketListener: told of the outgoing packets of the types it lists.
 */
public interface PacketListener {

    void onPacketSending(PacketEvent event);

    Set<PacketType> getSendingWhitelist();
}
