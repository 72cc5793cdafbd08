package org.bukkit.entity;

import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's online Player: what it is sent is printed with its name. Only an operator
 * has permissions.
 */
public class Player extends OfflinePlayer implements CommandSender {

    private final InetSocketAddress address;
    private final PrintStream out;
    private boolean op;

    public Player(UUID uuid, String name, InetSocketAddress address, PrintStream out) {
        super(uuid, name);
        this.address = address;
        this.out = out;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[to " + getName() + "] " + message);
    }
}
