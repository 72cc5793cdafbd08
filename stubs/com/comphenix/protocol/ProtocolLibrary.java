package com.comphenix.protocol;

/**
 * Stand-in for ProtocolLib's entry point, which the stand-in server enables before the plug-in
 * that depends on it.
 */
public final class ProtocolLibrary {

    private static ProtocolManager protocolManager;

    private ProtocolLibrary() {
    }

    public static void enable() {
        protocolManager = new ProtocolManager();
    }

    public static ProtocolManager getProtocolManager() {
        return protocolManager;
    }
}
