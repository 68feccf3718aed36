/*
 * Reloads the configuration for a player holding the node from reloadperm by calling Main.reload
 * and confirming, and refuses anyone else, replying in the language whose flag Stuff has set.
 * Console senders are turned away.
 */
package me.chat.commands;

import me.chat.main.Main;
import me.chat.utils.Stuff;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /creload, reloading the config by disabling and enabling the plugin.
 */
public class CMD_reloadConfig implements CommandExecutor {
	/**
	 * Read once when this executor is built, so the confirmation sent after Main.reload still
	 * carries the prefix from before it.
	 */
	String prefix1 = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));

	/**
	 * Permission node needed to reload; read whenever onEnable creates this executor.
	 */
	String reload = Main.cfg.getString("reloadperm");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("this command can only be used by players!");
			return true;
		}
		Player p = (Player) sender;
		// Permission
		if (p.hasPermission(reload)) {
			Main.reload();
			// German is checked first, and with neither flag set no reply is sent.
			if (Stuff.german) {
				p.sendMessage(prefix1 + "§cDie Config wurde neu geladen!");
			} else if (Stuff.english) {
				p.sendMessage(prefix1 + "§cThe config was reloaded!");
			}
		} else {
			if (Stuff.german) {
				p.sendMessage(prefix1 + "§cDafür hast du keine rechte.");
			} else if (Stuff.english) {
				p.sendMessage(prefix1 + "§cYou aren't permitted to do that.");
			}
		}
		return true;
	}
}
