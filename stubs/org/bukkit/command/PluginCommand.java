// Stand-in for the Bukkit API, which no registry here serves: only the members ChatPrefix calls.
package org.bukkit.command;

/** A command declared in plugin.yml; its usage line is sent when the executor returns false. */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // This stub does no plugin.yml permission check, unlike Bukkit.
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return done;
    }
}
