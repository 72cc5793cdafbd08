package de.f012.pluginlib;

import de.f012.pluginlib.utils.Command;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the maker's command library, which can't be had here: a plug-in's command,
 * registered with the server's CommandMap under its name and aliases.
 */
public class CustomCommand {

    private final Command command;

    public CustomCommand(JavaPlugin plugin, String name, String description, String permission, String usage, String[] aliases) {
        command = new Command(plugin, name, description, permission, usage, Arrays.asList(aliases));
        plugin.getServer().getCommandMap().register(plugin.getName(), command);
    }

    public Command getCommand() {
        return command;
    }

    /**
     * @return the sender as a Player, or null for any other sender
     */
    public Player checkPlayer(CommandSender sender) {
        return sender instanceof Player player ? player : null;
    }
}
