/*
 * Keeps the plugin's Bukkit configuration under the PingUtils2 root. It registers defaults for the
 * motd, icon and label lists, the fake player limit and the fake online settings, then exposes a
 * typed getter and setter for each key. The constructor must run before anything else, because it
 * captures the plugin's FileConfiguration, writes any missing defaults to disk and reloads.
 * Getters read the held configuration object directly, while most setters change it in memory and
 * then persist it through the plugin. Keys are built by joining a section path with a leaf name,
 * so the motd list lives at "PingUtils2.motd.list".
 */
package de.f012.pingutils.managers;

import de.f012.pingutils.PingUtils;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {

    /**
     * The owning plugin, used to save, reload and fetch the current configuration object.
     */
    private PingUtils instance;
    /**
     * Cached configuration object, which reloadConfig must refresh because Bukkit's reload swaps
     * in a new object rather than updating this one.
     */
    private FileConfiguration config;

    /**
     * Top-level section for every key below, so renaming it would leave previously saved values
     * unread.
     */
    private final String root = "PingUtils2";
    /**
     * Each feature section has list, enabled, knownList and knownEnabled leaves, for example
     * "PingUtils2.motd.knownList".
     */
    private final String motd = root + ".motd";
    private final String icon = root + ".icon";
    private final String label = root + ".label";
    private final String fakelimit = root + ".fakelimit";
    /**
     * Holds max, min and staySeconds, which ProtocolLibManager uses to draw a fake online count
     * and to decide how long to keep it.
     */
    private final String fakeonline = root + ".fakeonline";

    public ConfigManager(PingUtils instance) {
        this.instance = instance;
        config = instance.getConfig();
        // Defaults are registered and written out here so that every getter below finds its key in
        // the saved file.
        initConfig();
    }

    private void initConfig() {
        config.options().header("PingUtils2 by ExampleDev. Visit my website: http://plugindev.example");

        // The knownList and knownEnabled variants hold entries for players the plugin recognises;
        // tokens wrapped in percent signs are stored here as plain text.
        config.addDefault(motd + ".list", new String[]{"Hello", "Join my Server", "My server is &a&lAWESOME", "Multiline%newline%Feature"});
        config.addDefault(motd + ".enabled", true);
        config.addDefault(motd + ".knownList", new String[] {"Hello %player_name%"});
        config.addDefault(motd + ".knownEnabled", true);

        config.addDefault(icon + ".list", new String[]{"https://minotar.net/helm/Steve/64"});
        config.addDefault(icon + ".enabled", true);
        config.addDefault(icon + ".knownList", new String[]{"%player_head%"});
        config.addDefault(icon + ".knownEnabled", true);

        config.addDefault(label + ".list", new String[]{"This is a Default Label", "Hello DUDE", "New%newline%line"});
        // Labels are off by default, so ProtocolLibManager adds no label to the ping until this is
        // enabled.
        config.addDefault(label + ".enabled", false);
        config.addDefault(label + ".knownList", new String[]{"Hello %player_name%"});
        config.addDefault(label + ".knownEnabled", false);

        config.addDefault(fakelimit + ".enabled", true);
        config.addDefault(fakelimit + ".limit", 1000);

        config.addDefault(fakeonline + ".enabled", false);
        config.addDefault(fakeonline + ".max", 100);
        // Min must not exceed max, because ProtocolLibManager draws with nextInt((max + 1) - min),
        // which throws when that bound is zero or negative.
        config.addDefault(fakeonline + ".min", 10);
        // Number of seconds a drawn fake count is kept before the next ping draws a new one.
        config.addDefault(fakeonline + ".staySeconds", 10);

        config.addDefault(root + ".clearDataOnRestart", true);
        config.addDefault(root + ".dateFormat", "MM-dd-yy hh:mm a");

        config.addDefault(root + ".headAPI", "https://minotar.net/helm/%player_name%/64");

        // With copyDefaults set, the save below writes every missing key with its default value
        // and keeps values already present in the file.
        config.options().copyDefaults(true);
        saveConfig();
        // Re-reads the file just saved so that config points at the plugin's current object.
        reloadConfig();
    }

    /**
     * @return If the server motd list should be shown
     */
    public boolean getRandomMotdEnabled() {
        return config.getBoolean(motd+".enabled");
    }

    /**
     * Like the other setters, this updates the in-memory value and then rewrites the whole file,
     * so every call causes one disk write.
     */
    public void setRandomMotdEnabled(boolean enabled) {
        config.set(motd+".enabled", enabled);
        saveConfig();
    }

    /**
     * Get Motds from the list
     *
     * @return the server motd list
     */
    public List<String> getRandomMotds() {
        // Bukkit's getStringList returns an empty list rather than null when the key is missing or
        // is not a list.
        return config.getStringList(motd+".list");
    }

    public void setRandomMotds(List<String> random) {
        config.set(motd+".list", random);
        saveConfig();
    }

    /**
     * @return If the server icon list should be shown
     */
    public boolean getRandomIconsEnabled() {
        return config.getBoolean(icon+".enabled");
    }

    public void setRandomIconsEnabled(boolean enabled) {
        config.set(icon+".enabled", enabled);
        saveConfig();
    }

    public List<String> getRandomIcons() {
        return config.getStringList(icon+".list");
    }

    public void setRandomIcons(List<String> list) {
        config.set(icon+".list", list);
        saveConfig();
    }

    public boolean getRandomKnownMotdEnabled() {
        return config.getBoolean(motd+".knownEnabled");
    }

    public void setRandomKnownMotdEnabled(boolean enabled) {
        config.set(motd+".knownEnabled", enabled);
        saveConfig();
    }

    public List<String> getRandomKnownMotds() {
        return config.getStringList(motd+".knownList");
    }

    public void setRandomKnownMotds(List<String> random) {
        config.set(motd+".knownList", random);
        saveConfig();
    }

    public boolean getRandomKnownIconsEnabled() {
        return config.getBoolean(icon+".knownEnabled");
    }

    public void setRandomKnownIconsEnabled(boolean enabled) {
        config.set(icon+".knownEnabled", enabled);
        saveConfig();
    }

    public List<String> getRandomKnownIcons() {
        return config.getStringList(icon+".knownList");
    }

    public void setRandomKnownIcons(List<String> list) {
        config.set(icon+".knownList", list);
        saveConfig();
    }

    public boolean getRandomLabelsEnabled() {
        return config.getBoolean(label+".enabled");
    }

    public void setRandomLabelsEnabled(boolean enabled) {
        config.set(label+".enabled", enabled);
        saveConfig();
    }

    public List<String> getRandomLabels() {
        return config.getStringList(label+".list");
    }

    public void setRandomLabels(List<String> list) {
        config.set(label+".list", list);
        saveConfig();
    }

    public boolean getRandomKnownLabelsEnabled() {
        return config.getBoolean(label+".knownEnabled");
    }

    public void setRandomKnownLabelsEnabled(boolean enabled) {
        config.set(label+".knownEnabled", enabled);
        saveConfig();
    }

    public List<String> getRandomKnownLabels() {
        return config.getStringList(label+".knownList");
    }

    public void setRandomKnownLabels(List<String> list) {
        config.set(label+".knownList", list);
        saveConfig();
    }

    public boolean getFakeLimitEnabled() {
        return config.getBoolean(fakelimit + ".enabled");
    }

    public void setFakeLimitEnabled(boolean enabled) {
        config.set(fakelimit + ".enabled", enabled);
        saveConfig();
    }

    public int getFakeLimit() {
        // Bukkit's getInt yields 0 when the key has no numeric value and no default.
        return config.getInt(fakelimit + ".limit");
    }

    public void setFakeLimit(int max) {
        config.set(fakelimit + ".limit", max);
        saveConfig();
    }

    public boolean getFakeOnlineEnabled() {
        return config.getBoolean(fakeonline + ".enabled");
    }

    public void setFakeOnlineEnabled(boolean enabled) {
        config.set(fakeonline + ".enabled", enabled);
        saveConfig();
    }

    public int getFakeOnlineMax() {
        return config.getInt(fakeonline + ".max");
    }

    public void setFakeOnlineMax(int fakeOnlineMax) {
        config.set(fakeonline + ".max", fakeOnlineMax);
        saveConfig();
    }

    public int getFakeOnlineMin() {
        return config.getInt(fakeonline + ".min");
    }

    public int getFakeOnlineStaySeconds() {
        // Read by ProtocolLibManager on every redraw, so a change takes effect from the next
        // expiry onward.
        return config.getInt(fakeonline + ".staySeconds");
    }

    public void setFakeOnlineStaySeconds(int staySeconds) {
        config.set(fakeonline + ".staySeconds", staySeconds);
        saveConfig();
    }

    public void setFakeOnlineMin(int min) {
        config.set(fakeonline + ".min", min);
        saveConfig();
    }

    public boolean getClearDataOnRestart() {
        return config.getBoolean(root + ".clearDataOnRestart");
    }

    public void setClearDataOnRestart(boolean enabled) {
        config.set(root + ".clearDataOnRestart", enabled);
        saveConfig();
    }

    public String getDateFormat() {
        // Bukkit's getString returns null when the key is absent and has no default.
        return config.getString(root + ".dateFormat");
    }

    public void setDateFormat(String dateFormat) {
        config.set(root + ".dateFormat", dateFormat);
    }

    public String getPlayerHeadAPI() {
        return config.getString(root + ".headAPI");
    }

    public void setPlayerAPI(String api) {
        config.set(root + ".headAPI", api);
        saveConfig();
    }

    /**
     * Saves the plugin's own configuration object, which is the same object as config after the
     * last reload, so edits made through config.set reach the file.
     */
    private void saveConfig(){
        instance.saveConfig();
    }

    /**
     * The plugin must reload before the object is fetched again. Otherwise config keeps the old
     * object, later set calls edit it, and saveConfig writes the new object without those edits.
     */
    public void reloadConfig() {
        instance.reloadConfig();
        this.config = instance.getConfig();
    }
}
