package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for Bukkit's Command: a named command with aliases, run by the CommandMap.
 */
public abstract class Command {

    private final String name;
    private final List<String> aliases;

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }
}
