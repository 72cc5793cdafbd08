/*
 * Uses ProtocolLib to rewrite each outgoing server-list status response. It can replace the online
 * player count with a random fake number and append a random label to the hover player sample. The
 * constructor draws a first fake count and its expiry time, then registers a packet listener. That
 * listener redraws the count once the expiry has passed and calls setLabel when labels are
 * enabled. Settings come from ConfigManager on every ping, and a pinger counts as known when the
 * data storage manager maps its IP to a UUID.
 */
package de.f012.pingutils.managers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import de.f012.pingutils.PingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class ProtocolLibManager {

    private PingUtils instance;
    private ProtocolManager protocolManager;
    /**
     * Shared by the fake count draws and the label picks.
     */
    private Random rand;
    /**
     * Moment at which the current fake count expires, set to now plus staySeconds on every draw.
     */
    private Calendar cal;
    /**
     * Last drawn fake online count, reused for every ping until cal has passed.
     */
    private int fakeCount;

    public ProtocolLibManager(PingUtils instance) {
        this.instance = instance;
        this.rand = new Random();

        init();
    }

    private void init() {

        int max = instance.getConfigManager().getFakeOnlineMax();
        int min = instance.getConfigManager().getFakeOnlineMin();
        cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, instance.getConfigManager().getFakeOnlineStaySeconds());
        // The bound includes max: with min 10 and max 100, nextInt(91) gives 0 to 90, which plus
        // 10 gives 10 to 100.
        fakeCount = rand.nextInt((max + 1) - min) + min;

        protocolManager = ProtocolLibrary.getProtocolManager();
        // Listens only for the status response that clients receive when refreshing the server
        // list.
        protocolManager.addPacketListener(new PacketAdapter(instance, ListenerPriority.NORMAL, PacketType.Status.Server.OUT_SERVER_INFO) {
            // The synchronized method locks the adapter, so concurrent pings cannot interleave the
            // expiry check with the redraw of fakeCount and cal.
            @Override
            public synchronized void onPacketSending(PacketEvent event) {
                WrappedServerPing ping = event.getPacket().getServerPings().read(0);
                // If fake online enabled
                if(instance.getConfigManager().getFakeOnlineEnabled()) {
                    // Expiry is checked only when a ping arrives and no timer runs, so a count
                    // stays until the first ping after staySeconds.
                    if(System.currentTimeMillis() >= cal.getTimeInMillis()) {
                        int max = instance.getConfigManager().getFakeOnlineMax();
                        int min = instance.getConfigManager().getFakeOnlineMin();
                        fakeCount = rand.nextInt((max + 1) - min) + min;
                        cal.setTimeInMillis(System.currentTimeMillis());
                        cal.add(Calendar.SECOND, instance.getConfigManager().getFakeOnlineStaySeconds());
                    }
                    // Only the online count is replaced; the maximum shown is left as it was.
                    ping.setPlayersOnline(fakeCount);
                }

                if(instance.getConfigManager().getRandomLabelsEnabled())
                    setLabel(event, ping);
            }
        });

    }

    /**
     * Appends one random label to the ping's player sample. It tries the known-player list first
     * and falls back to the general list.
     */
    public void setLabel(PacketEvent event, WrappedServerPing ping) {
        String randomLabelRaw;
        String randomLabel;

        if(instance.getConfigManager().getRandomKnownLabelsEnabled()) {
            // The pinging connection's IP address is the only key used to recognise a player.
            UUID uuid = instance.getDataStorageManager().getUUIDFromIP(event.getPlayer().getAddress().getAddress().getHostAddress());

            // Check if Player known
            if(uuid != null) {
                OfflinePlayer oPlayer = instance.getServer().getOfflinePlayer(uuid);
                if(oPlayer != null) {
                    List<String> _labels = instance.getConfigManager().getRandomKnownLabels();
                    // An empty known list ends the method with a warning and does not fall back to
                    // the general labels.
                    if(_labels == null || _labels.size() == 0) {
                        instance.getLogger().warning("Random labels for known Players enabled but no Labels provided!");
                        return;
                    }

                    // Generate a label
                    randomLabelRaw = _labels.get(rand.nextInt(_labels.size()));
                    // Placeholders are resolved against the recognised player.
                    randomLabel = new PlaceholderManager(instance).replace(randomLabelRaw, oPlayer);

                    // Show Label
                    List<WrappedGameProfile> profiles = new ArrayList<>(ping.getPlayers());
                    // A fake profile with a random UUID and the label text as its name shows up as
                    // an extra line in the client's hover list.
                    profiles.add(new WrappedGameProfile(UUID.randomUUID(), randomLabel));
                    ping.setPlayers(profiles);
                    return;
                }
            }
        }

        // Reached when known labels are disabled, the IP maps to no UUID, or the player lookup
        // returned null.
        List<String> _labels = instance.getConfigManager().getRandomLabels();
        if(_labels == null || _labels.size() == 0) {
            instance.getLogger().warning("Random labels enabled but no Labels provided!");
            return;
        }
        // Generate a label
        randomLabelRaw = _labels.get(rand.nextInt(_labels.size()));
        // Passes no player, since the pinger was not recognised.
        randomLabel = new PlaceholderManager(instance).replace(randomLabelRaw, null);

        // Show Label
        List<WrappedGameProfile> profiles = new ArrayList<>(ping.getPlayers());
        profiles.add(new WrappedGameProfile(UUID.randomUUID(), randomLabel));
        ping.setPlayers(profiles);
    }
}
