/*
 * Sends a player who moves below the configured lowest Y level back to the configured Spawn point.
 * If the player carries a LifeSaver, one rod is used up and their items stay. Otherwise their
 * armour and inventory are emptied first. A LifeSaver is a blaze rod whose display name is the
 * configured "LifeSaver" text. Messages come from the config, with '&' codes turned into colours.
 */
package me.qualedor.LifeSaverListeners;

import java.util.HashMap;
import java.util.Map;

import me.qualedor.main.LifeSaver;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Listeners implements Listener {
	
	public static Map<String, ItemStack[]> inv = new HashMap<>();
	public static Map<String, ItemStack[]> armor = new HashMap<>();
	

	public Listeners(LifeSaver plugin) {
		plugin.getConfig();
	}
	
	@EventHandler
	public void onPlayerFall(final PlayerMoveEvent event) {
		final Player player = event.getPlayer();
		// The check uses the destination's block Y and a strict less-than. With LowestLevel -5,
		// moving to Y -6 triggers it, but Y -5 does not.
		int toY = event.getTo().getBlockY();
		if (toY < LifeSaver.main.getConfig().getInt("LowestLevel")) {
			// hasLifeSaver also takes away one rod, so this check uses up the item.
			if (hasLifeSaver(player, new ItemStack(Material.BLAZE_ROD))) {
				String RMWI = LifeSaver.main.getConfig().getString("RespawnMessageWithItems");
				RMWI = ChatColor.translateAlternateColorCodes('&', RMWI);
				player.sendMessage(RMWI);
				// Resetting the fall distance before the teleport means the long drop is not
				// counted as fall damage when the player lands at spawn.
				player.setFallDistance(0f);
				Location location = LifeSaver.main.returnLocation("Spawn");
				player.teleport(location);
			} else {
			    player.getInventory().setArmorContents(null);
				player.getInventory().clear();
				String RMWOI = LifeSaver.main.getConfig().getString("RespawnMessageWithoutItems");
				RMWOI = ChatColor.translateAlternateColorCodes('&', RMWOI);
				player.sendMessage(RMWOI);
				player.setFallDistance(0f);
				Location location = LifeSaver.main.returnLocation("Spawn");
				player.teleport(location);
			}
		}
		
	}
	
	/**
	 * Matches a rod with the configured name, and takes one rod from the first matching stack.
	 */
	public boolean hasLifeSaver(Player p, ItemStack i){
		String LS = LifeSaver.main.getConfig().getString("LifeSaver");
		LS = ChatColor.translateAlternateColorCodes('&', LS);
		            ItemStack[] inv = p.getInventory().getContents();
		            // The stack passed in is given the configured display name. isSimilar then
		            // needs the same type and name but ignores amount, so a stack of any size
		            // matches.
		            ItemMeta meta = i.getItemMeta();
		            meta.setDisplayName(LS);
		            i.setItemMeta(meta);
		            for (ItemStack item : inv) {
		            	// empty slots are null
		            	if (item != null && item.isSimilar(i)){
		            		if (item.getAmount() > 1) {
		            			item.setAmount(item.getAmount() - 1);
		            		} else {
		            			p.getInventory().removeItem(item);
		            		}
	                         // Returning on the first match means at most one rod is taken per
	                         // fall.
	                         return true;
	                            }
		                    }
	      return false;
	              }
}
