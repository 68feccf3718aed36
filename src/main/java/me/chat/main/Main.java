/*
 * Bukkit plugin entry point: on enable it writes the bundled default config if absent, keeps the
 * plugin instance and a YAML config loaded from plugins/ChatPrefix/config.yml in static fields,
 * binds three command executors and a chat listener, then prints a console banner.
 */
package me.chat.main;

import java.io.File;

import me.chat.commands.CMD_Chat;
import me.chat.commands.CMD_Cperms;
import me.chat.commands.CMD_reloadConfig;
import me.chat.listener.PlayerChat;
import me.chat.utils.Stuff;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static File file;

    public static FileConfiguration cfg;

    public static Plugin plugin;

    public void onEnable() {
        saveDefaultConfig();
        plugin = this;

        file = new File("plugins/ChatPrefix", "config.yml");
        cfg = YamlConfiguration.loadConfiguration(file);

        getCommand("creload").setExecutor(new CMD_reloadConfig());
        getCommand("chat").setExecutor(new CMD_Chat());
        getCommand("cperms").setExecutor(new CMD_Cperms());

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerChat(), this);

        Stuff.onEnableInfo();
    }

    public void onDisable() { super.onDisable(); }

    /**
     * Restarts the plugin by disabling and then enabling it through the plugin manager, which
     * reruns onEnable and so reloads cfg; plugin must already have been set by an earlier
     * onEnable.
     */
    public static void reload(){
        Bukkit.getPluginManager().disablePlugin(plugin);
        Bukkit.getPluginManager().enablePlugin(plugin);
    }
}
