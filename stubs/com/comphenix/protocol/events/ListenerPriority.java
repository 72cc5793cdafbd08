package com.comphenix.protocol.events;

/**
 * Stand-in for ProtocolLib's ListenerPriority. The stand-in calls listeners in the order they
 * were added.
 */
public enum ListenerPriority {
    NORMAL
}
