// Stand-in for the Bukkit API, which no registry here serves: only the members ChatPrefix calls.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

/** A player with permission nodes and an op flag; an operator has every node. */
public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final boolean op;

    public Player(String name, Set<String> permissions, boolean op) {
        this.name = name;
        this.permissions = permissions;
        this.op = op;
    }

    public String getName() { return name; }

    /**
     * Ops hold every node here, ignoring permission defaults.
     */
    public boolean hasPermission(String node) { return op || permissions.contains(node); }

    public boolean isOp() { return op; }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
