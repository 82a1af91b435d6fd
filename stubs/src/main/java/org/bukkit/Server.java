// Stand-in for the Minecraft server and its console (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public List<World> getWorlds() { return List.of(world); }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public PluginManager getPluginManager() { return pluginManager; }
	public Command getPluginCommand(String name) { return commands.get(name); }

	/** The player online of that name ignoring case, else the first whose name starts with it. */
	public Player getPlayer(String name) {
		// Among prefix matches this takes the first to join, whereas Bukkit picks the name closest
		// in length to the one given.
		String start = name.toLowerCase();
		return players.containsKey(start) ? players.get(start) : players.values().stream()
				.filter(player -> player.getName().toLowerCase().startsWith(start)).findFirst().orElse(null);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		new Server().console(new Scanner(System.in));
	}

	public void console(Scanner in) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) command, new Command((String) command));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			String[] words = line.split(" +");
			try {
				switch (line.startsWith("/") ? "/" : words.length > 1 && words[1].startsWith("/") ? "NAME /" : words[0]) {
					case "/" -> dispatch(new CommandSender("CONSOLE"), line.substring(1));
					case "NAME /" -> dispatch(player(words[0]), line.substring(line.indexOf('/') + 1));
					case "join" -> players.put(words[1].toLowerCase(),
							new Player(words[1], world.getSpawnLocation(), Arrays.copyOfRange(words, 2, words.length)));
					case "give" -> {
						ItemStack item = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
						if (words[2].endsWith("_HELMET")) {
							player(words[1]).getInventory().setHelmet(item);
						} else {
							player(words[1]).getInventory().addItem(item);
						}
					}
					case "move" -> {
						Player player = player(words[1]);
						player.move(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
						pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation()));
					}
					case "look" -> System.out.println(player(words[1]));
					default -> throw new IllegalArgumentException("unknown line");
				}
			} catch (RuntimeException | ReflectiveOperationException e) {
				System.out.println("Can't use \"" + line + "\": " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		plugin.onDisable();
	}

	private Player player(String name) {
		return Objects.requireNonNull(players.get(name.toLowerCase()), "nobody online is named " + name);
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		Objects.requireNonNull(getPluginCommand(words[0].toLowerCase()), "unknown command " + words[0])
				.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
