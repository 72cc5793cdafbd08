package com.comphenix.protocol.wrappers;

import java.util.UUID;

/**
 * Stand-in for ProtocolLib's WrappedGameProfile: a name with its UUID, as in the ping's player
 * sample.
 */
public class WrappedGameProfile {

    private final UUID uuid;
    private final String name;

    public WrappedGameProfile(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
