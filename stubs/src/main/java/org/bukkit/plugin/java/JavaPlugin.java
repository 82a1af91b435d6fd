// Stand-in for Bukkit's JavaPlugin (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private Logger logger;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, String name) {
		this.server = server;
		this.logger = Logger.getLogger(name);
		this.configFile = new File("plugins/" + name + "/config.yml");
		reloadConfig();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() { return server; }
	public Logger getLogger() { return logger; }
	public FileConfiguration getConfig() { return config; }
	public Command getCommand(String name) { return server.getPluginCommand(name); }

	/**
	 * Bukkit also sets defaults from the plugin's bundled config.yml at this point.
	 */
	public void reloadConfig() {
		try {
			config = new FileConfiguration(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A failed save throws here, whereas Bukkit's saveConfig logs it and returns.
	 */
	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
