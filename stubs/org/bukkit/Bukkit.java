// Stand-in for the Bukkit API, which no registry here serves: only the members ChatPrefix calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = message -> System.out.println("[console] " + message);

    public static PluginManager getPluginManager() { return pluginManager; }

    public static CommandSender getConsoleSender() { return console; }
}
