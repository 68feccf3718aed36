package me.chat.listener;

import me.chat.main.Main;
import me.chat.utils.Stuff;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat listener that formats messages with a rank prefix and blocks chat for players without the
 * chat permission.
 */
public class PlayerChat implements Listener {

	/**
	 * Each prefix gets a trailing space so the rank text and the player name stay apart; colour
	 * codes written with '&' are turned into section-sign codes here.
	 */
	static String normal = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("default") + " ");
	static String premium = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("premium") + " ");
	static String premium1 = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("premium+") + " ");
	static String vip = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("vip") + " ");
	static String youtuber = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("youtuber") + " ");
	static String builder = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("builder") + " ");
	static String developer = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("developer") + " ");
	static String supporter = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("supporter") + " ");
	static String moderator = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("moderator") + " ");
	static String srmod = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("seniormoderator") + " ");
	static String admin = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("admin") + " ");
	static String owner = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("owner") + " ");

	/**
	 * chatformat sits between the name and the message, for example a separator like ": " in the
	 * configured colour.
	 */
	static String chatformat = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatformat"));

	/**
	 * All values are read once when the class loads; changing the config needs a reload of the
	 * class.
	 */
	static String chatpermission = Main.cfg.getString("chatpermission");

	static String defaultchat = Main.cfg.getString("defaultperm");
	static String premiumchat = Main.cfg.getString("premiumperm");
	static String premium1chat = Main.cfg.getString("premium+perm");
	static String vipchat = Main.cfg.getString("vipperm");
	static String youtuberchat = Main.cfg.getString("youtuberperm");
	static String builderchat = Main.cfg.getString("builderperm");
	static String devchat = Main.cfg.getString("devperm");
	static String suppchat = Main.cfg.getString("supporterperm");
	static String modchat = Main.cfg.getString("moderatorperm");
	static String srmodchat = Main.cfg.getString("srmoderatorperm");
	static String adminchat = Main.cfg.getString("adminperm");
	static String ownerchat = Main.cfg.getString("ownerperm");

	static String chatrank = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatRank"));
	static String teamspeak = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("teamSpeakIP"));
	static String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// Wenn permission für chat rang hat
		// Name and message go in as format arguments (%1$s, %2$s) so a '%' typed by a player is not read as a format code
		if (e.getPlayer().hasPermission(chatpermission)) {
			// Every check runs and each match overwrites the format, so the last matching rank
			// wins. A player holding both premium and admin nodes gets the admin prefix, so adding
			// a rank means placing it by precedence.
			if (e.getPlayer().hasPermission(defaultchat)) {
				e.setFormat(normal + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(premiumchat)) {
				e.setFormat(premium + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(premium1chat)) {
				e.setFormat(premium1 + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(vipchat)) {
				e.setFormat(vip + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(youtuberchat)) {
				e.setFormat(youtuber + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(builderchat)) {
				e.setFormat(builder + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(devchat)) {
				e.setFormat(developer + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(suppchat)) {
				e.setFormat(supporter + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(modchat)) {
				e.setFormat(moderator + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(srmodchat)) {
				e.setFormat(srmod + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(adminchat)) {
				e.setFormat(admin + "%1$s" + " " + chatformat + "%2$s");
			}
			// Operators always get the owner prefix, even without the owner node.
			if (e.getPlayer().hasPermission(ownerchat) || e.getPlayer().isOp()) {
				e.setFormat(owner + "%1$s" + " " + chatformat + "%2$s");
			}
			// Clears any cancellation set earlier by other listeners for permitted players.
			e.setCancelled(false);
		} else {
			// Without the chat permission the message is dropped, and the player is told which
			// rank is needed and where to get it.
			e.setCancelled(true);
			// If neither language flag is set, the message is dropped with no explanation.
			if (Stuff.german) {
				e.getPlayer().sendMessage(
						prefix + "§cDu benötigst den §6" + chatrank + " §cRang um in der lobby chaten zu können.\n"
								+ prefix + "§cDen §6" + chatrank + " Rang bekommst du auf unserem TeamSpeak: " + teamspeak);
			} else if (Stuff.english) {
				e.getPlayer()
						.sendMessage(prefix + "§cYou need the §6" + chatrank + " §crank to use the chat in the lobby.\n"
								+ prefix + "§cYou can get the §6" + chatrank + " §crank on our TeamSpeak: " + teamspeak);
			}
		}
	}
}
