package de.f012.pingutils.managers;

import de.f012.pingutils.PingUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.OfflinePlayer;

/**
 * Fills the placeholders of MOTDs, labels and icon URLs and turns "&" colour codes into "§" codes.
 */
public class PlaceholderManager {

    private PingUtils instance;

    public PlaceholderManager(PingUtils instance) {
        this.instance = instance;
    }

    /**
     * @param player the player the text is for; with null, %player_name% and %player_head% stay
     */
    public String replace(String text, OfflinePlayer player) {
        if (player != null) {
            // The head API address holds %player_name% itself, so it is put in first.
            text = text.replace("%player_head%", instance.getConfigManager().getPlayerHeadAPI());
            text = text.replace("%player_name%", player.getName());
        }
        text = text.replace("%newline%", "\n");
        if (text.contains("%date%")) {
            text = text.replace("%date%", new SimpleDateFormat(instance.getConfigManager().getDateFormat()).format(new Date()));
        }
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }
}
