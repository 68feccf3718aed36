package me.chat.commands;

import me.chat.main.Main;
import me.chat.utils.Stuff;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /cperms, listing the permission node configured for each chat rank.
 */
public class CMD_Cperms implements CommandExecutor{
	String prefix1 = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));

	/**
	 * These nodes are the same config keys PlayerChat reads, so the list shows exactly what the
	 * chat listener checks.
	 * A node changed before /creload shows here only after a restart, as these are read once when
	 * the class loads.
	 */
	static String defaultchat = Main.cfg.getString("defaultperm");
	static String premiumchat = Main.cfg.getString("premiumperm");
	static String premiumpluschat = Main.cfg.getString("premium+perm");
	static String vipchat = Main.cfg.getString("vipperm");
	static String youtuberchat = Main.cfg.getString("youtuberperm");
	static String builderchat = Main.cfg.getString("builderperm");
	static String devchat = Main.cfg.getString("devperm");
	static String suppchat = Main.cfg.getString("supporterperm");
	static String modchat = Main.cfg.getString("moderatorperm");
	static String srmodchat = Main.cfg.getString("srmoderatorperm");
	static String adminchat = Main.cfg.getString("adminperm");
	static String ownerchat = Main.cfg.getString("ownerperm");
	
	/**
	 * Permission node needed to see the list; read once when the class loads.
	 */
	static String info = Main.cfg.getString("chatinfo");

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("this command can only be used by players!");
			return true;
		}
		Player p = (Player) sender;
		// Permission
		if(p.hasPermission(info)) {
			if(args.length == 0) {
				// The rank lines only go out when the command name is cperms and no arguments are
				// given.
				if(cmd.getName().equalsIgnoreCase("cperms")) {
					p.sendMessage(prefix1 + "default: §a" + defaultchat);
					p.sendMessage(prefix1 + "premium: §a" + premiumchat);
					p.sendMessage(prefix1 + "premium+: §a" + premiumpluschat);
					p.sendMessage(prefix1 + "vip: §a" + vipchat);
					p.sendMessage(prefix1 + "youtuber: §a" + youtuberchat);
					// Display order here differs from the order PlayerChat tests ranks in, so it
					// does not show precedence.
					p.sendMessage(prefix1 + "supporter: §a" + suppchat);
					p.sendMessage(prefix1 + "builder: §a" + builderchat);
					p.sendMessage(prefix1 + "developer: §a" + devchat);
					p.sendMessage(prefix1 + "moderator: §a" + modchat);
					p.sendMessage(prefix1 + "seniorModerator: §a" + srmodchat);
					p.sendMessage(prefix1 + "admin: §a" + adminchat);
					p.sendMessage(prefix1 + "owner: §a" + ownerchat);
				}
					
			}else {
				// Any arguments at all get the usage hint, in whichever language flag is set.
				if(Stuff.english) {
					p.sendMessage(prefix1 + "§cUsage:/cperms");
				}else if(Stuff.german) {
					p.sendMessage(prefix1 + "§cBitte benutze:/cperms");
				}
			}
		}else {
			if(Stuff.german) {
				p.sendMessage(prefix1 + "§cDafür hast du keine rechte.");				
			}else if(Stuff.english) {
				p.sendMessage(prefix1 + "§cYou aren't permitted to do that.");
			}
		}
		// Returning false makes Bukkit add its own usage message after every reply above.
		// Each reply above is complete without it, so true is returned.
		return true;
	}
	
}
