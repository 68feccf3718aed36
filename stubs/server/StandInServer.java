// Stand-in for a Minecraft server, which can't be had here: it loads the plug-in through its
// plugin.yml and drives it from typed lines "<name> <text>". Not the real thing.
package server;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    /** Reads plugin.yml from the class path, creates the class main names and enables it. */
    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Bukkit.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    /** The console and one player for each "name=node,node" argument; op among the nodes makes an operator. */
    public static Map<String, CommandSender> senders(String... args) {
        Map<String, CommandSender> senders = new HashMap<>();
        senders.put("console", Bukkit.getConsoleSender());
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            Set<String> nodes = new HashSet<>(Arrays.asList(parts.length > 1 ? parts[1].split(",") : new String[0]));
            senders.put(parts[0], new Player(parts[0], nodes, nodes.contains("op")));
        }
        return senders;
    }

    /** Runs "<name> /command args" as a command, and any other text from a player as chat. */
    public static void handle(JavaPlugin plugin, Map<String, CommandSender> senders, String line) {
        String[] parts = line.split(" ", 2);
        CommandSender sender = senders.get(parts[0]);
        String text = parts.length > 1 ? parts[1] : "";
        if (sender == null) {
            System.out.println("No such sender: " + parts[0]);
        } else if (text.startsWith("/")) {
            String[] words = text.substring(1).split(" ");
            PluginCommand command = plugin.getCommand(words[0]);
            if (command == null) {
                sender.sendMessage("Unknown command.");
            } else {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        } else if (sender instanceof Player) {
            // Fired on the calling thread, unlike a real server, which usually fires player chat
            // off the main thread.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, text);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                System.out.println("[chat] " + String.format(event.getFormat(), parts[0], text));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Map<String, CommandSender> senders = senders(args);
        JavaPlugin plugin = load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            handle(plugin, senders, line);
        }
        Bukkit.getPluginManager().disablePlugin(plugin);
    }
}
