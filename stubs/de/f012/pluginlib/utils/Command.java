package de.f012.pluginlib.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the maker's command library: runs a sub-argument by its first word, after the
 * command's permission, the sub-argument's permission and its required value arguments are
 * checked, and writes the command's help as an HTML page.
 */
public class Command extends org.bukkit.command.Command {

    public interface CommandRunnable {

        /**
         * @param args the arguments after the sub-argument
         */
        void run(CommandSender sender, String[] args);
    }

    private final JavaPlugin plugin;
    private final String description;
    private final String permission;
    private final Map<String, CommandRunnable> runnables = new LinkedHashMap<>();
    private final Map<String, CommandGuide.ExecutiveArgumentInfo> infos = new LinkedHashMap<>();

    public Command(JavaPlugin plugin, String name, String description, String permission, String usage, List<String> aliases) {
        super(name, description, usage, aliases);
        this.plugin = plugin;
        this.description = description;
        this.permission = permission;
    }

    public void addExecutiveArgument(String name, CommandRunnable runnable, CommandGuide.ExecutiveArgumentInfo info) {
        runnables.put(name.toLowerCase(), runnable);
        infos.put(name.toLowerCase(), info);
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!sender.hasPermission(permission)) {
            sender.sendMessage("§cYou don't have permission to do this!");
            return true;
        }
        String argument = args.length > 0 ? args[0].toLowerCase() : "";
        CommandGuide.ExecutiveArgumentInfo info = infos.get(argument);
        if (info == null) {
            sender.sendMessage("§bSub-arguments of /" + getName() + ":");
            for (CommandGuide.ExecutiveArgumentInfo each : infos.values()) {
                sender.sendMessage("§e" + each.example + " §7- " + each.description);
            }
            return true;
        }
        if (!sender.hasPermission(info.permission)) {
            sender.sendMessage("§cYou don't have permission to do this!");
            return true;
        }
        String[] values = Arrays.copyOfRange(args, 1, args.length);
        StringBuilder usage = new StringBuilder("/" + getName() + " " + argument);
        int required = 0;
        for (CommandGuide.ValueArgumentInfo value : info.values) {
            usage.append(value.required ? " <" + value.name + ">" : " [" + value.name + "]");
            required += value.required ? 1 : 0;
        }
        if (values.length < required) {
            sender.sendMessage("§cUsage: " + usage);
            return true;
        }
        runnables.get(argument).run(sender, values);
        return true;
    }

    /**
     * Writes the command's help, a row per sub-argument, to NAME.html in the plug-in's folder.
     */
    public void generateHMTLHelp() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>/" + getName()
                + "</title></head><body>\n<h1>/" + getName() + "</h1>\n<p>" + description + "</p>\n<table>\n"
                + "<tr><th>Argument</th><th>Description</th><th>Example</th><th>Permission</th><th>Values</th></tr>\n");
        for (CommandGuide.ExecutiveArgumentInfo info : infos.values()) {
            html.append("<tr><td>").append(info.name).append("</td><td>").append(info.description).append("</td><td>")
                    .append(info.example).append("</td><td>").append(info.permission).append("</td><td>");
            for (CommandGuide.ValueArgumentInfo value : info.values) {
                html.append("<b>").append(value.name).append("</b>").append(value.required ? " (required)" : " (optional)")
                        .append(": ").append(value.description).append(value.example == null ? "" : ", e.g. " + value.example).append("<br>");
            }
            html.append("</td></tr>\n");
        }
        html.append("</table>\n</body></html>\n");
        try {
            plugin.getDataFolder().mkdirs();
            Files.writeString(new File(plugin.getDataFolder(), getName() + ".html").toPath(), html);
        } catch (IOException e) {
            plugin.getLogger().warning("Could not write the help of /" + getName() + ": " + e);
        }
    }
}
