package de.f012.pluginlib.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for the maker's command library: sends a player a chat message in JSON through the
 * vanilla tellraw command.
 */
public class RawSender {

    public static void sendRaw(Player player, String json) {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " + json);
    }
}
