/*
 * Drives the stub server's console with scripted lines and checks what it prints and what the
 * plugin writes to its config file. Each run builds a fresh server, so players do not carry over
 * between runs, but the config file does. The file is deleted before every test so that each test
 * starts from the plugin's defaults.
 */
package me.qualedor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LifeSaverTest {
	private static final Path CONFIG = Path.of("plugins/LifeSaver/config.yml");
	private static final String REFUSED = "§cYou don't have permission for this command!";

	@BeforeEach
	void removeConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	/**
	 * Captures standard output while the script runs and restores it in finally, so a failed run
	 * still leaves test output working. The result holds one entry per printed line.
	 */
	private static List<String> run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			new Server().console(new Scanner(String.join("\n", lines)));
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8).lines().toList();
	}

	@Test
	void enableWritesDefaultsAndAnEditedValueSurvives() throws Exception {
		run();
		String config = Files.readString(CONFIG);
		assertEquals(10, config.lines().count());
		assertTrue(config.contains("Spawn: world,0,64,0,0.0,0"));
		// Raising LowestLevel to 10 makes the move to y 9 count as below it, which the default of
		// -5 would not.
		Files.writeString(CONFIG, config.replace("LowestLevel: -5", "LowestLevel: 10"));
		assertEquals(List.of("[A] §4You have lost your items!"), run("join A", "move A 0 9 0"));
		assertTrue(Files.readString(CONFIG).contains("LowestLevel: 10"));
	}

	/** The console's commands, last, print nothing and give nothing. */
	@Test
	void giveSaver() throws Exception {
		String gave = "[Ann] §e§lYou gave yourself a LifeSaver.";
		String rods = " 0.0,64.0,0.0 yaw 0.0 fall 0.0 [BLAZE_ROD x";
		assertEquals(List.of(gave, gave, "[Ann] §e§lYou gave Bo §e§la LifeSaver.", "[Bo] §e§lAnn §e§lgave you a LifeSaver.",
				"[Ann] §4§lThe player you are trying to give the LifeSaver doesn't exists.", "[Bo] " + REFUSED,
				"Ann" + rods + "2 §e§lLifeSaver] armour []", "Bo" + rods + "1 §e§lLifeSaver] armour []"),
				run("join Ann lifesaver.give", "join Bo", "Ann /givesaver", "Ann /givesaver a b", "Ann /givesaver bO",
						"Ann /givesaver An", "Bo /givesaver", "/givesaver Bo", "/givesaver", "look Ann", "look Bo"));
	}

	@Test
	void saveLifeStoresThePointAtOnce() throws Exception {
		assertEquals(List.of("[A] §a§lTeleport point set!", "[B] " + REFUSED), run("join A lifesaver.set", "join B",
				"move A 10.7 70 -3.2", "A /savelife", "move B 1 1 1", "B /savelife", "/savelife"));
		// The x of 10.7 and the z of -3.2 floor to blocks 10 and -4.
		assertTrue(Files.readString(CONFIG).contains("Spawn: world,10,70,-4,0.0,0"));
	}

	/** A's first rod stack holds one, and stone is in hand. */
	@Test
	void fallBelowLowestLevel() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "Spawn: world,5,70,5,90.0,0");
		// The stored spawn block 5,70,5 comes back as its centre, at x 5.5 and z 5.5, with the
		// stored yaw of 90.
		String spawn = " 5.5,70.0,5.5 yaw 90.0 fall 0.0 ";
		// At y -5, B is not below -5 and has fallen 64 - -5 = 69. At y -6, B loses everything,
		// armour included.
		assertEquals(List.of("[A] §e§lYou gave yourself a LifeSaver.", "[A] §4LifeSaver saved your items!",
				"A" + spawn + "[STONE x10, BLAZE_ROD x3] armour []",
				"B 3.0,-5.0,3.0 yaw 0.0 fall 69.0 [STONE x10] armour [IRON_HELMET x1]",
				"[B] §4You have lost your items!", "B" + spawn + "[] armour []"),
				run("join A lifesaver.give", "give A STONE 10", "A /givesaver", "give A BLAZE_ROD 3", "move A 3 -6 3", "look A",
						"join B", "give B STONE 10", "give B IRON_HELMET 1", "move B 3 -5 3", "look B", "move B 3 -6 3", "look B"));
	}
}
