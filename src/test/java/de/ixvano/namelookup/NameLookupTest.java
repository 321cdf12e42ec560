package de.ixvano.namelookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.ProfileApi;
import standin.StandInServer;

public class NameLookupTest {

	/**
	 * Same section-sign codes that ChatColor prints: GOLD is 6, DARK_GREEN is 2.
	 */
	static final String TAG = "\u00a76[NameLookup] ";
	static final String GREEN = "\u00a72";

	@BeforeClass
	public static void startProfileApi() throws Exception {
		// Port 0 lets the system pick a free port, which getAddress then reports.
		int port = ProfileApi.start("stubs/profiles.json", 0).getAddress().getPort();
		System.setProperty("namelookup.api", "http://localhost:" + port);
	}

	/** Loads the built plugin into a stand-in server, types the line and waits for its task. */
	static List<String> console(String line) throws Exception {
		// Vector is synchronized, because messages arrive from the scheduler's worker threads.
		List<String> lines = new Vector<String>();
		StandInServer server = new StandInServer();
		server.load(new File("target/classes"));
		assertTrue(server.dispatch(lines::add, line));
		// Waits for the async lookup, so the list is complete before it is compared.
		server.stop();
		return lines;
	}

	@Test
	public void syntaxWithoutName() throws Exception {
		assertEquals(Arrays.asList(TAG + "\u00a74Syntax: /namelookup NAME"), console("namelookup"));
	}

	@Test
	public void historyOldestFirstIn24HourBerlinTime() throws Exception {
		assertEquals(Arrays.asList(
				TAG + GREEN + "The player with UUID a83f5df5-764f-422b-9e50-4de93ed4f352 already had 3 names:",
				GREEN + "Steve_Old (created with this name)",
				GREEN + "Miner_49 (changed at 04.02.2015 15:12:44)",
				GREEN + "Notchy (changed at 14.07.2017 04:40:00)"), console("namelookup notchy"));
		assertEquals(Arrays.asList(
				TAG + GREEN + "The player with UUID 63e7be50-9254-48f0-97c5-8f8cffbdaaef already had 1 names:",
				GREEN + "Alex_One (created with this name)"), console("namelookup Alex_One"));
	}

	@Test
	public void unknownNameAndId() throws Exception {
		assertEquals(Arrays.asList(TAG + "\u00a74Error catching UUID of Nobody"), console("namelookup Nobody"));
		LookupResult result = new Lookup(UUID.randomUUID()).getResult();
		assertFalse(result.getSuccess());
		assertTrue(result.getHistory().isEmpty());
	}

	@Test
	public void undashedUuid() {
		assertEquals(UUID.fromString("a83f5df5-764f-422b-9e50-4de93ed4f352"),
				Utils.convStringToUUID("a83f5df5764f422b9e504de93ed4f352"));
	}
}
