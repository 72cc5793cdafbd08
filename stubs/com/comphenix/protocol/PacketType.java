package com.comphenix.protocol;

/**
 * Stand-in for ProtocolLib's PacketType (its wrappers need the Minecraft server's own classes):
 * the one packet the stand-in server sends, the server-list ping answer.
 */
public class PacketType {

    public static class Status {

        public static class Server {

            public static final PacketType OUT_SERVER_INFO = new PacketType();
        }
    }
}
