/*
 * Registers the "pingutils" command (alias "pu") and its subcommands. These show plugin details,
 * reload the configuration, and list, add or remove entries in six string lists kept by the config
 * manager: MOTDs, icon URLs and labels, each as a general list and a list for IP-identified
 * players. Each subcommand is an anonymous runnable, bound to an argument name together with a
 * guide entry that holds its description, usage example, permission and value arguments. Listing
 * and removing share one numbering: list commands print each entry with its zero-based position,
 * and remove commands take that same position. That is why the clickable delete button under each
 * entry only has to run the matching remove command with an extra "relist" argument. All reads and
 * writes go through getter and setter pairs on the config manager, and this class keeps no list
 * state of its own.
 */
package de.f012.pingutils.commands;

import de.f012.pingutils.PingUtils;
import de.f012.pingutils.managers.PlaceholderManager;
import de.f012.pluginlib.CustomCommand;
import de.f012.pluginlib.utils.Command;
import de.f012.pluginlib.utils.CommandGuide;
import de.f012.pluginlib.utils.RawSender;
import de.f012.pluginlib.utils.StringUtils;
import de.f012.pluginlib.utils.TellrawBuilder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * All registration happens in the constructor, so one instance of this class holds every
 * subcommand, its runnable and its help data.
 */
public class PingUtilsCommand extends CustomCommand {

    /**
     * Plugin that supplies the chat prefix, the plugin description, the config manager and the
     * server; the anonymous runnables read this field each time they run, not when they are
     * created.
     */
    private PingUtils instance;

    /**
     * Passes the command name, its description, the base permission pingutils.use and the single
     * alias pu to the base class, then attaches the subcommands; help is generated only after
     * setupCommands has added every subcommand to the command object.
     */
    public PingUtilsCommand(PingUtils instance) {
        super(instance, "pingutils", "PingUtils main Command", "pingutils.use", "", new String[]{"pu"});
        this.instance = instance;
        setupCommands();

        getCommand().generateHMTLHelp();
    }

    /**
     * Each addExecutiveArgument call binds a subcommand name to a runnable and a guide entry; the
     * first string in the guide entry repeats the subcommand name and the last string is the
     * permission shown for it.
     */
    private void setupCommands(){
        Command cmd = getCommand();

        // Reads name, authors, version and website from the plugin description;
        // StringUtils.getHumanList joins the author list into a single readable string.
        cmd.addExecutiveArgument("info", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                sender.sendMessage(instance.prefix + "§e" + instance.getDescription().getName() + " §bcreated by §e" + StringUtils.getHumanList(instance.getDescription().getAuthors()));
                sender.sendMessage(instance.prefix + "§bVersion: §e" + instance.getDescription().getVersion());
                sender.sendMessage(instance.prefix + "§bWebsite: §e" + instance.getDescription().getWebsite());
            }
        }, new CommandGuide.ExecutiveArgumentInfo("info", "Shows information about this Plugin.", "/pingutils info", "pingutils.info"));

        cmd.addExecutiveArgument("reload", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                // Only the config manager is reloaded; this class caches no list, so the next
                // list, add or remove command works on whatever the config manager then returns.
                instance.getConfigManager().reloadConfig();
                sender.sendMessage(instance.prefix + "§aConfig reloaded!");
            }
        }, new CommandGuide.ExecutiveArgumentInfo("reload","Reloads the Configuration File.", "/pingutils reload", "pingutils.reload"));

        // Prints every general MOTD with its index, raw text and a rendered preview, and adds a
        // clickable delete button when the sender is a player.
        cmd.addExecutiveArgument("listmotds", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                sender.sendMessage(instance.prefix + " §bList of Motds:");
                List<String> motds = instance.getConfigManager().getRandomMotds();
                // The heading has already been sent at this point, so an empty list shows the
                // heading followed by an error line without the prefix.
                if (motds.size() < 1) {
                    sender.sendMessage("§cNo Motds available!");
                    return;
                }
                // i is the zero-based position shown in brackets and passed to removemotd, which
                // removes by that same index; with three MOTDs the rows read [0], [1] and [2].
                int i = 0;
                for (String motd : motds) {
                    sender.sendMessage("§b[§e" + i + "§b] §aRaw: §7" + motd);
                    // checkPlayer runs once per entry; when it yields null the preview is still
                    // sent but the delete button is left out.
                    Player player = checkPlayer(sender);

                    // %newline% becomes a line break plus four spaces so the second preview line
                    // is indented. The substitution runs before PlaceholderManager.replace, which
                    // receives the possibly null player, and a new PlaceholderManager is built for
                    // each entry.
                    String previewMotd = new PlaceholderManager(instance).replace(motd.replace("%newline%", "\n    "), player);
                    sender.sendMessage("     §aPreview: §r" + previewMotd);
                    if (player != null) {
                        // The leading spaces give the button the same indent as the preview line
                        // above it.
                        TellrawBuilder tb = new TellrawBuilder("     §e[§cDelete§e]");
                        // For row 1 the click runs "/pingutils removemotd 1 relist"; the second
                        // argument makes removemotd print this list again with fresh numbers.
                        tb.onClick(new TellrawBuilder.ClickEvent(TellrawBuilder.ClickAction.run_command, "/pingutils removemotd " + i + " relist"));
                        // RawSender takes a Player, which is why the button is only sent inside
                        // the null check.
                        RawSender.sendRaw(player, tb.create());
                    }
                    // Blank lines separate entries but do not follow the last one: with three
                    // entries a blank line comes after [0] and [1] only.
                    if ((i + 1) < motds.size()) {
                        sender.sendMessage("");
                    }
                    i++;
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("listmotds", "Lists all available MOTDs.", "/pingutils listmotds", "pingutils.listmotds"));

        // Same numbering and delete button as listmotds, but icon URLs are shown as stored, with
        // no placeholder preview and an unindented button.
        cmd.addExecutiveArgument("listicons", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                sender.sendMessage(instance.prefix + " §bList of Icons:");
                List<String> icons = instance.getConfigManager().getRandomIcons();
                if (icons.size() < 1) {
                    sender.sendMessage("§cNo Icons available!");
                    return;
                }
                int i = 0;
                for (String icon : icons) {
                    sender.sendMessage("§b[§e" + i + "§b] §aURL: §7" + icon);
                    Player player = checkPlayer(sender);
                    if (player != null) {
                        TellrawBuilder tb = new TellrawBuilder("§e[§cDelete§e]");
                        // The index sent here is the one removeicon expects, and the relist
                        // argument brings this list back after the deletion.
                        tb.onClick(new TellrawBuilder.ClickEvent(TellrawBuilder.ClickAction.run_command, "/pingutils removeicon " + i + " relist"));
                        RawSender.sendRaw(player, tb.create());
                    }
                    if ((i + 1) < icons.size()) {
                        sender.sendMessage("");
                    }

                    i++;
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("listicons", "Lists all available icons.", "/pingutils listicons", "pingutils.listicons"));

        // Same flow as listmotds, applied to the general label list, with delete buttons that call
        // removelabel.
        cmd.addExecutiveArgument("listlabels", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                sender.sendMessage(instance.prefix + " §bList of Labels:");
                List<String> labels = instance.getConfigManager().getRandomLabels();
                if (labels.size() < 1) {
                    sender.sendMessage("§cNo Labels available!");
                    return;
                }
                int i = 0;
                for (String label : labels) {
                    sender.sendMessage("§b[§e" + i + "§b] §aRaw: §7" + label);
                    Player player = checkPlayer(sender);
                    // Labels get the same %newline% expansion and placeholder preview as MOTDs.
                    String previewLabel = new PlaceholderManager(instance).replace(label.replace("%newline%", "\n    "), player);
                    sender.sendMessage("     §aPreview: §r" + previewLabel);
                    if (player != null) {
                        TellrawBuilder tb = new TellrawBuilder("     §e[§cDelete§e]");
                        // Clicking runs removelabel with this row's index and a relist argument.
                        tb.onClick(new TellrawBuilder.ClickEvent(TellrawBuilder.ClickAction.run_command, "/pingutils removelabel " + i + " relist"));
                        RawSender.sendRaw(player, tb.create());
                    }
                    if ((i + 1) < labels.size()) {
                        sender.sendMessage("");
                    }
                    i++;
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("listlabels", "Lists all available labels.", "/pingutils listlabels", "pingutils.listlabels"));


        // Same output as listmotds but reads the MOTD list for IP-identified players; its guide
        // entry reuses the pingutils.listmotds permission.
        cmd.addExecutiveArgument("listknownmotds", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {

                sender.sendMessage(instance.prefix + " §bList of Motds (For IP-Identified Players):");

                List<String> motds = instance.getConfigManager().getRandomKnownMotds();
                if (motds.size() < 1) {
                    sender.sendMessage("§cNo Motds available!");
                    return;
                }

                int i = 0;
                for (String motd : motds) {
                    sender.sendMessage("§b[§e" + i + "§b] §aRaw: §7" + motd);
                    Player player = checkPlayer(sender);

                    // The preview uses the sender's own player for placeholders, not any
                    // IP-identified player.
                    String previewMotd = new PlaceholderManager(instance).replace(motd.replace("%newline%", "\n    "), player);
                    sender.sendMessage("     §aPreview: §r" + previewMotd);
                    if (player != null) {
                        TellrawBuilder tb = new TellrawBuilder("     §e[§cDelete§e]");
                        // Targets removeknownmotd so the deletion hits the known list, not the
                        // general one.
                        tb.onClick(new TellrawBuilder.ClickEvent(TellrawBuilder.ClickAction.run_command, "/pingutils removeknownmotd " + i + " relist"));
                        RawSender.sendRaw(player, tb.create());
                    }
                    if ((i + 1) < motds.size()) {
                        sender.sendMessage("");
                    }
                    i++;
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("listknownmotds", "Lists all available MOTDs for known players (IP-Identified)", "/pingutils listknownmotds", "pingutils.listmotds"));

        // Lists the icon URLs for IP-identified players and reuses the pingutils.listicons
        // permission in its guide entry.
        cmd.addExecutiveArgument("listknownicons", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                sender.sendMessage(instance.prefix + " §bList of Icons (For IP-Identified Players):");
                List<String> icons = instance.getConfigManager().getRandomKnownIcons();
                if (icons.size() < 1) {
                    sender.sendMessage("§cNo Icons available!");
                    return;
                }
                int i = 0;
                for (String icon : icons) {
                    sender.sendMessage("§b[§e" + i + "§b] §aURL: §7" + icon);
                    Player player = checkPlayer(sender);
                    if (player != null) {
                        TellrawBuilder tb = new TellrawBuilder("§e[§cDelete§e]");
                        // Targets removeknownicon, which indexes the same known icon list printed
                        // here.
                        tb.onClick(new TellrawBuilder.ClickEvent(TellrawBuilder.ClickAction.run_command, "/pingutils removeknownicon " + i + " relist"));
                        RawSender.sendRaw(player, tb.create());
                    }
                    if ((i + 1) < icons.size()) {
                        sender.sendMessage("");
                    }

                    i++;
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("listknownicons", "Lists all available icons for known players (IP-Identified)", "/pingutils listknownicons", "pingutils.listicons"));

        // Lists labels for IP-identified players with previews, reusing the pingutils.listlabels
        // permission in its guide entry.
        cmd.addExecutiveArgument("listknownlabels", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                sender.sendMessage(instance.prefix + " §bList of Labels (For IP-Identified Players):");
                List<String> labels = instance.getConfigManager().getRandomKnownLabels();
                if (labels.size() < 1) {
                    sender.sendMessage("§cNo Labels available!");
                    return;
                }
                int i = 0;
                for (String label : labels) {
                    sender.sendMessage("§b[§e" + i + "§b] §aRaw: §7" + label);
                    Player player = checkPlayer(sender);
                    String previewLabel = new PlaceholderManager(instance).replace(label.replace("%newline%", "\n    "), player);
                    sender.sendMessage("     §aPreview: §r" + previewLabel);
                    if (player != null) {
                        TellrawBuilder tb = new TellrawBuilder("     §e[§cDelete§e]");
                        // Targets removeknownlabel with this row's index plus relist.
                        tb.onClick(new TellrawBuilder.ClickEvent(TellrawBuilder.ClickAction.run_command, "/pingutils removeknownlabel " + i + " relist"));
                        RawSender.sendRaw(player, tb.create());
                    }
                    if ((i + 1) < labels.size()) {
                        sender.sendMessage("");
                    }
                    i++;
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("listknownlabels", "Lists all available labels for known players (IP-Identified)", "/pingutils listknownlabels", "pingutils.listlabels"));

        // Joins all arguments with single spaces, so "addmotd Hello User!" stores "Hello User!";
        // with no arguments the stored entry is an empty string.
        cmd.addExecutiveArgument("addmotd", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    sb.append(args[i]);
                    if ((i + 1) < args.length) {
                        sb.append(" ");
                    }
                }
                // The list returned by the getter is changed and handed back to the setter.
                // Nothing checks for duplicates, so the same text can be added twice and then
                // appears under two indexes.
                List<String> motds = instance.getConfigManager().getRandomMotds();
                motds.add(sb.toString());
                instance.getConfigManager().setRandomMotds(motds);
                sender.sendMessage(instance.prefix + "§aMOTD set!");
            }
        }, new CommandGuide.ExecutiveArgumentInfo("addmotd", "Adds a MOTD to the MOTD list.", "/pingutils addmotd Hello User!", "pingutils.addmotd", new CommandGuide.ValueArgumentInfo("MOTD", "The Message of the Day.", "Hello User", true)));

        // Same joining as addmotd, but the text goes into the MOTD list for IP-identified players;
        // placeholders stay in raw form and are only resolved when shown.
        cmd.addExecutiveArgument("addknownmotd", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    sb.append(args[i]);
                    if ((i + 1) < args.length) {
                        sb.append(" ");
                    }
                }
                List<String> motds = instance.getConfigManager().getRandomKnownMotds();
                motds.add(sb.toString());
                instance.getConfigManager().setRandomKnownMotds(motds);
                sender.sendMessage(instance.prefix + "§aMOTD set!");
            }
        }, new CommandGuide.ExecutiveArgumentInfo("addknownmotd", "Adds a MOTD to the MOTD list for known users.", "/pingutils addknownmotd Hello %player_name%", "pingutils.addmotd", new CommandGuide.ValueArgumentInfo("MOTD", "The Message of the Day.", "Hello %player_name%", true)));

        cmd.addExecutiveArgument("addicon", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    sb.append(args[i]);
                    if ((i + 1) < args.length) {
                        sb.append("%20");
                    }
                }
                String url = sb.toString();
                // Building a java.net.URL only checks the form of the string and makes no network
                // request; a string without a protocol such as "icons.example/a.png" throws
                // MalformedURLException, and then nothing is stored.
                try {
                    new URL(url);
                } catch (MalformedURLException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid URL!");
                    return;
                }
                // Only a URL that passed the check above reaches the icon list; the joined string
                // is stored as built, not as reformatted by URL.
                List<String> urls = instance.getConfigManager().getRandomIcons();
                urls.add(url);
                instance.getConfigManager().setRandomIcons(urls);
                sender.sendMessage(instance.prefix + "§aIcon set!");
            }
        }, new CommandGuide.ExecutiveArgumentInfo("addicon", "Adds an Icon to the Icon list.", "/pingutils addicon http://icons.example/image.png", "pingutils.addicon", new CommandGuide.ValueArgumentInfo("URL", "The URL heading to the Icon.", "http://domain.tld/image.png", true)));

        // Same %20 joining and URL check as addicon, but writes to the icon list for IP-identified
        // players.
        cmd.addExecutiveArgument("addknownicon", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    sb.append(args[i]);
                    if ((i + 1) < args.length) {
                        sb.append("%20");
                    }
                }
                String url = sb.toString();
                try {
                    new URL(url);
                } catch (MalformedURLException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid URL!");
                    return;
                }
                // As in addicon, the getter's list is extended and then passed to the setter.
                List<String> urls = instance.getConfigManager().getRandomKnownIcons();
                urls.add(url);
                instance.getConfigManager().setRandomKnownIcons(urls);
                sender.sendMessage(instance.prefix + "§aIcon set!");
            }
        }, new CommandGuide.ExecutiveArgumentInfo("addknownicon", "Adds an Icon to the Icon list for known users.", "/pingutils addknownicon http://icons.example/%player_name%.png", "pingutils.addicon", new CommandGuide.ValueArgumentInfo("URL", "The URL heading to the Icon.", "http://domain.tld/image.png", true)));

        // Labels are joined with single spaces and stored without any validation.
        cmd.addExecutiveArgument("addlabel", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    sb.append(args[i]);
                    if ((i + 1) < args.length) {
                        sb.append(" ");
                    }
                }
                String label = sb.toString();
                // Duplicate labels are accepted and each gets its own index in listlabels.
                List<String> labels = instance.getConfigManager().getRandomLabels();
                labels.add(label);
                instance.getConfigManager().setRandomLabels(labels);
                sender.sendMessage(instance.prefix + "§aLabel set!");
            }
        }, new CommandGuide.ExecutiveArgumentInfo("addlabel", "Adds a new Label to the label List.", "/pingutils addlabel Hi there!", "pingutils.addlabel", new CommandGuide.ValueArgumentInfo("Label", "The Label to set.", "Hello Stranger!", true)));

        // Same as addlabel but appends to the label list for IP-identified players.
        cmd.addExecutiveArgument("addknownlabel", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    sb.append(args[i]);
                    if ((i + 1) < args.length) {
                        sb.append(" ");
                    }
                }
                String label = sb.toString();
                List<String> labels = instance.getConfigManager().getRandomKnownLabels();
                labels.add(label);
                instance.getConfigManager().setRandomKnownLabels(labels);
                sender.sendMessage(instance.prefix + "§aLabel set!");
            }
        }, new CommandGuide.ExecutiveArgumentInfo("addknownlabel", "Adds a new Label to the label List for known Users.", "/pingutils addknownlabel Hi %player_name%!", "pingutils.addlabel", new CommandGuide.ValueArgumentInfo("Label", "The Label to set.", "Hello %player_name%", true)));

        // Copies the general MOTD list into a new ArrayList, removes one entry by index and stores
        // the copy through the setter.
        cmd.addExecutiveArgument("removemotd", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                List<String> motdsList = instance.getConfigManager().getRandomMotds();
                ArrayList<String> motds = new ArrayList<>(motdsList);
                int id = 0;
                try {
                    // A value such as "abc" triggers NumberFormatException, and the command stops
                    // with the list unchanged.
                    id = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid ID");
                    return;
                }
                // Zero is accepted here; only values below zero are rejected.
                if (id < 0) {
                    sender.sendMessage(instance.prefix + "§cID must be positive!");
                    return;
                }
                // For a list of three, indexes 0 to 2 pass and 3 is rejected. For an empty list,
                // size minus one is -1, so every index from 0 up is rejected.
                if (id > (motds.size() - 1)) {
                    sender.sendMessage(instance.prefix + "§cID too big!");
                    return;
                }

                // id is an int, so the index overload of ArrayList.remove is used. Later entries
                // shift down by one, which makes earlier printed numbers stale.
                motds.remove(id);
                instance.getConfigManager().setRandomMotds(motds);
                sender.sendMessage(instance.prefix + "§aMotd removed");

                // Any second argument, whatever its value, triggers the relist, which is
                // dispatched through the server as the same sender, without a leading slash.
                if (args.length > 1) {
                    instance.getServer().dispatchCommand(sender, "pingutils listmotds");
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("removemotd", "Removes a MOTD from the MOTD list.", "/pingutils removemotd 6", "pingutils.removemotd", new CommandGuide.ValueArgumentInfo("id", "The ID of the MOTD.", "5", true), new CommandGuide.ValueArgumentInfo("relist", "If the leftover MOTDs should be listed after this command.", false)));

        // Same steps as removemotd but on the MOTD list for IP-identified players; it shares the
        // pingutils.removemotd permission in its guide entry.
        cmd.addExecutiveArgument("removeknownmotd", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                List<String> motdsList = instance.getConfigManager().getRandomKnownMotds();
                ArrayList<String> motds = new ArrayList<>(motdsList);
                int id = 0;
                try {
                    id = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid ID");
                    return;
                }
                if (id < 0) {
                    sender.sendMessage(instance.prefix + "§cID must be positive!");
                    return;
                }
                // Same bounds rule: an index must be below the current size of the known MOTD
                // list.
                if (id > (motds.size() - 1)) {
                    sender.sendMessage(instance.prefix + "§cID too big!");
                    return;
                }

                motds.remove(id);
                instance.getConfigManager().setRandomKnownMotds(motds);
                sender.sendMessage(instance.prefix + "§aMotd removed");

                if (args.length > 1) {
                    // Relists the known MOTDs so the delete buttons carry the shifted indexes.
                    instance.getServer().dispatchCommand(sender, "pingutils listknownmotds");
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("removeknownmotd", "Removes a MOTD from the MOTD list (for known players).", "/pingutils removeknownmotd 6", "pingutils.removemotd", new CommandGuide.ValueArgumentInfo("id", "The ID of the MOTD.", "5", true), new CommandGuide.ValueArgumentInfo("relist", "If the leftover MOTDs should be listed after this command.", false)));
        // Same index parsing and bounds checks as removemotd, applied to the general icon URL
        // list.
        cmd.addExecutiveArgument("removeicon", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                List<String> urlsList = instance.getConfigManager().getRandomIcons();
                ArrayList<String> urls = new ArrayList<>(urlsList);
                int id = 0;
                try {
                    id = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid ID");
                    return;
                }
                if (id < 0) {
                    sender.sendMessage(instance.prefix + "§cID must be positive!");
                    return;
                }
                if (id > (urls.size() - 1)) {
                    sender.sendMessage(instance.prefix + "§cID too big!");
                    return;
                }

                // The entry at that position is removed and the entries after it move up one
                // place.
                urls.remove(id);
                instance.getConfigManager().setRandomIcons(urls);
                sender.sendMessage(instance.prefix + "§aIcon removed.");

                if (args.length > 1) {
                    // The relist shows the icon list with its new numbering.
                    instance.getServer().dispatchCommand(sender, "pingutils listicons");
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("removeicon", "Removes an icon from the Icon list.", "/pingutils removeicon 6", "pingutils.removeicon", new CommandGuide.ValueArgumentInfo("id", "The ID of the Icon's URL.", "2", true), new CommandGuide.ValueArgumentInfo("relist", "If the leftover icon URLs shoult be listed after this command.", false)));

        // Removes by index from the icon list for IP-identified players; its guide entry reuses
        // the pingutils.removeicon permission.
        cmd.addExecutiveArgument("removeknownicon", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                List<String> urlsList = instance.getConfigManager().getRandomKnownIcons();
                ArrayList<String> urls = new ArrayList<>(urlsList);
                int id = 0;
                try {
                    id = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid ID");
                    return;
                }
                if (id < 0) {
                    sender.sendMessage(instance.prefix + "§cID must be positive!");
                    return;
                }
                // An empty known icon list rejects every index, because size minus one is -1.
                if (id > (urls.size() - 1)) {
                    sender.sendMessage(instance.prefix + "§cID too big!");
                    return;
                }

                urls.remove(id);
                instance.getConfigManager().setRandomKnownIcons(urls);
                sender.sendMessage(instance.prefix + "§aIcon removed.");

                if (args.length > 1) {
                    // Any second argument causes listknownicons to run again for the same sender.
                    instance.getServer().dispatchCommand(sender, "pingutils listknownicons");
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("removeknownicon", "Removes an icon from the Icon list (for known Players).", "/pingutils removeknownicon 6", "pingutils.removeicon", new CommandGuide.ValueArgumentInfo("id", "The ID of the Icon's URL.", "2", true), new CommandGuide.ValueArgumentInfo("relist", "If the leftover icon URLs shoult be listed after this command.", false)));

        // Removes by index from the general label list, using the same parse, sign and bounds
        // checks as the other remove commands.
        cmd.addExecutiveArgument("removelabel", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                List<String> labelList = instance.getConfigManager().getRandomLabels();
                ArrayList<String> labels = new ArrayList<>(labelList);
                int id = 0;
                try {
                    id = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid ID");
                    return;
                }
                if (id < 0) {
                    sender.sendMessage(instance.prefix + "§cID must be positive!");
                    return;
                }
                if (id > (labels.size() - 1)) {
                    sender.sendMessage(instance.prefix + "§cID too big!");
                    return;
                }

                // The copy is changed and then handed to setRandomLabels; the list the getter
                // returned is not changed here.
                labels.remove(id);
                instance.getConfigManager().setRandomLabels(labels);
                sender.sendMessage(instance.prefix + "§aLabel removed");

                if (args.length > 1) {
                    // With a second argument the remaining labels are listed again with updated
                    // indexes.
                    instance.getServer().dispatchCommand(sender, "pingutils listlabels");
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("removelabel", "Removes a label from the label list.", "/pingutils removelabel 6", "pingutils.removelabel", new CommandGuide.ValueArgumentInfo("id", "The ID of the label.", "5", true), new CommandGuide.ValueArgumentInfo("relist", "If the leftover Labels should be listed after this command.", false)));

        // Removes by index from the label list for IP-identified players; its guide entry reuses
        // the pingutils.removelabel permission.
        cmd.addExecutiveArgument("removeknownlabel", new Command.CommandRunnable() {
            @Override
            public void run(CommandSender sender, String[] args) {
                List<String> labelList = instance.getConfigManager().getRandomKnownLabels();
                ArrayList<String> labels = new ArrayList<>(labelList);
                int id = 0;
                try {
                    id = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(instance.prefix + "§cInvalid ID");
                    return;
                }
                if (id < 0) {
                    sender.sendMessage(instance.prefix + "§cID must be positive!");
                    return;
                }
                // For two known labels only 0 and 1 pass, and 2 is rejected as too big.
                if (id > (labels.size() - 1)) {
                    sender.sendMessage(instance.prefix + "§cID too big!");
                    return;
                }

                // The label at that index is removed from the copy, and the copy is then stored.
                labels.remove(id);
                instance.getConfigManager().setRandomKnownLabels(labels);
                sender.sendMessage(instance.prefix + "§aLabel removed");

                if (args.length > 1) {
                    // The relist runs only when a second argument was given, as the delete buttons
                    // in listknownlabels always do.
                    instance.getServer().dispatchCommand(sender, "pingutils listknownlabels");
                }
            }
        }, new CommandGuide.ExecutiveArgumentInfo("removeknownlabel", "Removes a label from the known label list.", "/pingutils removeknownlabel 6", "pingutils.removelabel", new CommandGuide.ValueArgumentInfo("id", "The ID of the label.", "5", true), new CommandGuide.ValueArgumentInfo("relist", "If the leftover Labels should be listed after this command.", false)));

    }
}
