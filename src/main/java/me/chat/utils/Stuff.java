/*
 * Holds static plugin metadata and prints a framed startup banner to the server console; the
 * plugin's onEnable calls it once per enable.
 */
package me.chat.utils;

import org.bukkit.Bukkit;

public class Stuff {
    static String version = "1.3.5";
    static String author = "PluginAuthor";
    static String name = "ChatPrefix";
    static String copyright = "you are allowed to use and edit this plugin but you are §lnot§r allowed to upload this as your own plugin.";
    static String update = "get updates from: https://plugin-author.example/home";

    public static boolean english = true;
    public static boolean german = false;

    /**
     * Sends eight separate console lines; the § sequences are Minecraft formatting codes, §f
     * switching to white and §b to aqua, and the top and bottom rules both repeat name and
     * version.
     */
    public static void onEnableInfo(){
        Bukkit.getConsoleSender().sendMessage("§f--------------§b " +name+"| "+version+"§f--------------");
        Bukkit.getConsoleSender().sendMessage("§f|");
        Bukkit.getConsoleSender().sendMessage("§f|");
        Bukkit.getConsoleSender().sendMessage("§f| SimplPing made by: §b"+author);
        Bukkit.getConsoleSender().sendMessage("§f| "+update);
        Bukkit.getConsoleSender().sendMessage("§f|");
        Bukkit.getConsoleSender().sendMessage("§f|");
        Bukkit.getConsoleSender().sendMessage("§f--------------§b " +name+"| "+version+"§f--------------");
    }
}
