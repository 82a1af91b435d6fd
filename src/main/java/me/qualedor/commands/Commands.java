/*
 * Runs the two plugin commands, and only for players. givesaver makes a blaze rod named with the
 * configured LifeSaver text and gives it to the player named exactly by the sole argument, or else
 * to the sender. savelife stores the sender's current location as "Spawn" in the config and writes
 * the config to disk. Every path returns true.
 */
package me.qualedor.commands;

import me.qualedor.main.LifeSaver;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {
    private LifeSaver plugin;
	public Commands(LifeSaver plugin)
	{
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] arg) 
	{
	if (sender instanceof Player)
	{
			Player player = (Player) sender;
			// getPlayer can return a player whose name only starts with the argument. Givesaver
			// therefore checks for an exact name.
			Player target = arg.length > 0 ? LifeSaver.main.getServer().getPlayer(arg[0]) : null;
			if(cmd.getName().equalsIgnoreCase("givesaver"))
			{
		        // Giving needs the lifesaver.give permission, whoever receives the item.
		        if(sender.hasPermission("lifesaver.give"))
		       {
			  String STP = LifeSaver.main.getConfig().getString("SenderToPlayer");
			  STP = ChatColor.translateAlternateColorCodes('&', STP);
			  // The %sender% placeholder is filled with the sender's display name for the
			  // recipient's message.
			  STP = STP.replace("%sender%", player.getDisplayName());
			  String GP = LifeSaver.main.getConfig().getString("GivePlayer");
			  GP = ChatColor.translateAlternateColorCodes('&', GP);
			  // String.replace throws on a null replacement, so an empty string is used when no
			  // target was found. In that case GP is never sent.
			  GP = GP.replace("%target%", target != null ? target.getDisplayName() : "");
			  String GY = LifeSaver.main.getConfig().getString("GiveYourself");
					GY = ChatColor.translateAlternateColorCodes('&', GY);
					String PL = LifeSaver.main.getConfig().getString("PlayerNotExists");
					PL = ChatColor.translateAlternateColorCodes('&', PL);
					String LS = LifeSaver.main.getConfig().getString("LifeSaver");
					LS = ChatColor.translateAlternateColorCodes('&', LS);
					// The item gets the configured display name, which the fall listener compares.
					ItemStack i = new ItemStack(Material.BLAZE_ROD);
					ItemMeta meta = i.getItemMeta();
		            meta.setDisplayName(LS);
		            i.setItemMeta(meta);
					// Exactly one argument gives the rod to another player. No arguments, or two
					// or more, give it to the sender. For example, "/givesaver Steve Alex" gives
					// it to the sender.
					if (arg.length == 1) {
					         //target not found
							if(target == null || !target.getName().equalsIgnoreCase(arg[0]))
							{
		                   sender.sendMessage(PL);
							} else {
				       target.getInventory().addItem(i);
	                   player.sendMessage(GP);
	                   target.sendMessage(STP);
							         }
					} else {
					       player.getInventory().addItem(i);
						player.sendMessage(GY);
					} 
		                   }else {
						player.sendMessage(ChatColor.RED + "You don't have permission for this command!");
					  }
				}
			// The command names differ, so at most one of the two blocks runs per call.
			if(cmd.getName().equalsIgnoreCase("savelife"))
			{
				// Without lifesaver.set, it returns before the config is touched.
				if(!sender.hasPermission("lifesaver.set"))
				{
					player.sendMessage(ChatColor.RED + "You don't have permission for this command!");
					return true;
                               }
		
				// The location is stored in setLocation's comma-separated form, which
				// returnLocation reads back when a player falls.
				LifeSaver.main.getConfig().set("Spawn", LifeSaver.main.setLocation(player.getLocation()));
				String TP = LifeSaver.main.getConfig().getString("TeleportPoint");
				TP = ChatColor.translateAlternateColorCodes('&', TP);
				sender.sendMessage(TP);
				// Saving here puts the new spawn on disk.
				LifeSaver.main.saveConfig();
			}
		}else {
			// Non-player senders such as the console get only a log line, and neither command
			// runs.
			LifeSaver.main.getLogger().info("You must be a player to use this command!");
			return true;
		}
		return true;
		
	}
}
