package org.bukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.CachedServerIcon;

/**
 * Stand-in for the Minecraft server and its Bukkit API, which no registry here serves. It enables
 * ProtocolLib's stand-in, then loads the plug-in that plugin.yml names, with its folder at
 * plugins/NAME, and takes console lines: a command run as the console, "join NAME IP",
 * "op NAME", "as NAME COMMAND...", "ping IP" and "stop". The names of players that joined are
 * kept in usercache.properties, as a server keeps them over a restart.
 */
public class Server {

    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager(logger);
    private final ConsoleCommandSender console;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Properties userCache = new Properties();
    private final File userCacheFile;
    private final JavaPlugin plugin;

    public Server(File root, PrintStream out) throws Exception {
        this.out = out;
        console = new ConsoleCommandSender(out);
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage()
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        userCacheFile = new File(root, "usercache.properties");
        if (userCacheFile.exists()) {
            try (FileReader reader = new FileReader(userCacheFile, StandardCharsets.UTF_8)) {
                userCache.load(reader);
            }
        }
        commandMap.register("minecraft", new Command("tellraw", "", "", List.of()) {
            @Override
            public boolean execute(CommandSender sender, String commandLabel, String[] args) {
                // This tellraw hands the raw JSON argument to the player's sendMessage, so it
                // prints as written. Vanilla tellraw renders the text component and accepts target
                // selectors, and an unknown name here throws instead of reporting that no player
                // was found.
                player(args[0]).sendMessage(String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
                return true;
            }
        });
        Bukkit.setServer(this);
        ProtocolLibrary.enable();
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        // Only the plug-in that the plugin.yml on the classpath names is loaded, and onLoad is
        // never called, unlike Bukkit, which loads every jar in plugins and calls onLoad before
        // onEnable.
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(root, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public Logger getLogger() {
        return logger;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) {
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    /**
     * Builds a new OfflinePlayer with the cached name even when that player is online, whereas
     * Bukkit gives back the online Player for that UUID.
     */
    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        return new OfflinePlayer(uuid, userCache.getProperty(uuid.toString()));
    }

    public CachedServerIcon loadServerIcon(BufferedImage image) throws Exception {
        if (image == null || image.getWidth() != 64 || image.getHeight() != 64) {
            throw new IllegalArgumentException("The icon must be a 64x64 image");
        }
        return new CachedServerIcon(image);
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name + " is online");
        }
        return player;
    }

    /**
     * Runs one console line.
     *
     * @return false after "stop"
     */
    public boolean run(String line) throws Exception {
        String[] words = line.trim().split(" +", 3);
        switch (words[0]) {
            case "stop" -> {
                plugin.onDisable();
                return false;
            }
            case "join" -> {
                UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
                Player player = new Player(uuid, words[1], new InetSocketAddress(InetAddress.getByName(words[2]), 25565), out);
                players.put(words[1], player);
                userCache.setProperty(uuid.toString(), words[1]);
                try (Writer writer = new FileWriter(userCacheFile, StandardCharsets.UTF_8)) {
                    userCache.store(writer, "Names of the players that joined");
                }
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            // Only this Player object becomes an operator, so the status is gone after the next
            // join under that name, while a Bukkit server keeps operators in ops.json.
            case "op" -> player(words[1]).setOp(true);
            case "as" -> dispatchCommand(player(words[1]), words[2]);
            case "ping" -> ping(InetAddress.getByName(words[1]));
            default -> dispatchCommand(console, line);
        }
        return true;
    }

    private void ping(InetAddress address) throws IOException {
        ServerListPingEvent event = new ServerListPingEvent(address, "A Minecraft Server", players.size(), 20);
        pluginManager.callEvent(event);
        WrappedServerPing ping = new WrappedServerPing();
        ping.setMotD(event.getMotd());
        ping.setPlayersOnline(event.getNumPlayers());
        ping.setPlayersMaximum(event.getMaxPlayers());
        List<WrappedGameProfile> sample = new ArrayList<>();
        players.values().forEach(player -> sample.add(new WrappedGameProfile(player.getUniqueId(), player.getName())));
        ping.setPlayers(sample);
        // The client is not a player yet: it has only its address.
        Player client = new Player(null, null, new InetSocketAddress(address, 25565), out);
        ProtocolLibrary.getProtocolManager().sendServerPacket(client, new PacketContainer(PacketType.Status.Server.OUT_SERVER_INFO, ping));

        List<String> names = new ArrayList<>();
        ping.getPlayers().forEach(profile -> names.add(profile.getName()));
        CachedServerIcon icon = event.getServerIcon();
        out.println("MOTD: " + ping.getMotD());
        out.println("Players: " + ping.getPlayersOnline() + "/" + ping.getPlayersMaximum());
        out.println("Sample: " + String.join(", ", names));
        out.println("Icon: " + (icon == null ? "none" : icon.getImage().getWidth() + "x" + icon.getImage().getHeight()));
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!line.isBlank() && !server.run(line)) {
                    return;
                }
            } catch (Exception e) {
                out.println("Error: " + e.getMessage());
            }
        }
    }
}
