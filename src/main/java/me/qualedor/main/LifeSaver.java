/*
 * Plugin entry point. On enable it registers config defaults, the fall listener and both command
 * executors, then publishes itself through the static main field. The other classes use main for
 * config access and the location helpers. Locations are stored in the config as comma-separated
 * strings.
 */
package me.qualedor.main;

import java.util.HashMap;
import java.util.Map;

import me.qualedor.LifeSaverListeners.Listeners;
import me.qualedor.commands.Commands;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class LifeSaver extends JavaPlugin {
	
    public static LifeSaver main;
    public static Player player;
	public static Map<String, ItemStack[]> inv = new HashMap<>();
	public static Map<String, ItemStack[]> armor = new HashMap<>();
	
    public void onEnable() {
        // With copyDefaults on, saveConfig writes every missing default key into the file.
        getConfig().options().copyDefaults(true);
        getConfig().addDefault("LowestLevel", -5);
        getConfig().addDefault("RespawnMessageWithoutItems", "&4You have lost your items!");
        getConfig().addDefault("RespawnMessageWithItems", "&4LifeSaver saved your items!");
        getConfig().addDefault("TeleportPoint", "&a&lTeleport point set!");
        getConfig().addDefault("LifeSaver", "&e&lLifeSaver");
        getConfig().addDefault("PlayerNotExists", "&4&lThe player you are trying to give the LifeSaver doesn't exists.");
        getConfig().addDefault("GiveYourself", "&e&lYou gave yourself a LifeSaver.");
        getConfig().addDefault("GivePlayer", "&e&lYou gave %target% &e&la LifeSaver.");
        getConfig().addDefault("SenderToPlayer", "&e&l%sender% &e&lgave you a LifeSaver.");
        // The default Spawn is the spawn point of the server's first loaded world.
        getConfig().addDefault("Spawn", setLocation(this.getServer().getWorlds().get(0).getSpawnLocation()));
        getServer().getPluginManager().registerEvents(new Listeners(this), this);
        this.getCommand("savelife").setExecutor(new Commands(this));
        this.getCommand("givesaver").setExecutor(new Commands(this));
        // main is set last, but handlers that read it only run after onEnable returns.
        main = this;
        saveConfig();
}
    

    public void onDisable() {
        reloadConfig();
        saveConfig();
}													
    

    /**
     * Format is world,x,y,z,yaw,0. The block is at integer coordinates and the pitch is always 0.
     * For example, world "world" at block 10,64,-3 with yaw 90.0 gives "world,10,64,-3,90.0,0".
     */
    public String setLocation(Location l) {
    	return l.getWorld().getName() + "," + l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ() + "," +
                l.getYaw() + "," + "" + 0;
}
    

    public Location returnLocation(String path) {
        String s = getConfig().getString(path);
        // A limit of 6 splits off exactly the six stored fields.
        String[] as = s.split(",", 6);
        World world =  getServer().getWorld(as[0]);
        double x = Double.parseDouble(as[1]);
        double y = Double.parseDouble(as[2]);
        double z = Double.parseDouble(as[3]);
        int yaw = (int)Double.parseDouble(as[4]);
        int pitch = (int)Double.parseDouble(as[5]);
        // Adding 0.5 to x and z puts the player in the middle of the block. For example, stored x
        // 10 becomes 10.5. Yaw and pitch have been cut to whole numbers.
        return new Location(world, x + 0.5D, y, z + 0.5D, yaw, pitch);
}					
}
