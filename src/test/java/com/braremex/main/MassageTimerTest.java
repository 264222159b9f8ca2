package com.braremex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braremex.properties.ConfigPropertiesFile;

import java.util.List;

import org.junit.Test;

/** The booked session switches its bed's relay on after the pre time and off at its end. */
public class MassageTimerTest extends KioskTestBase {

	@Test
	public void theThankYouScreensSessionSwitchesTheRelayOnAndOffWithTheCommandsOfItsSystem() throws Exception {
		SerialDevice relay = serialDevice("relay", false);
		ConfigPropertiesFile.RelayComPort = relay.path;
		// the stand-in board never answers: each switch holds the port this long
		ConfigPropertiesFile.TIMEOUT_MS = 300;
		MainScreen mainScreen = openHome();
		long booked = System.currentTimeMillis();
		ConfigPropertiesFile.OS_TYPE = "linux";
		ConfigPropertiesFile.RelaySwitch1_on_linux = "L1 ON";
		ConfigPropertiesFile.RelaySwitch1_off_linux = "L1 OFF";
		book(mainScreen, "1", 1, 3, 1);
		ConfigPropertiesFile.OS_TYPE = "windows";
		ConfigPropertiesFile.RelaySwitch2_on = "W2 ON";
		ConfigPropertiesFile.RelaySwitch2_off = "W2 OFF";
		book(mainScreen, "2", 1, 3, 1);
		book(mainScreen, "7", 1, 3, 1);

		await("both off", () -> relay.commands.size() >= 4);
		// The extra 500 ms catches any fifth command before the count is checked.
		Thread.sleep(500);
		List<String> commands = relay.commands;
		assertEquals(4, commands.size());
		assertTrue(commands.toString(), commands.subList(0, 2).containsAll(List.of("L1 ON", "W2 ON")));
		assertTrue(commands.toString(), commands.subList(2, 4).containsAll(List.of("L1 OFF", "W2 OFF")));
		// The first ON comes after the 1 s pre time, less 100 ms slack. The first OFF comes after
		// the 1 s pre time plus the 3 s session: 4000 - 100 = 3900 ms.
		assertTrue("on after the pre time", relay.times.get(0) - booked >= 900);
		assertTrue("off after the booked time", relay.times.get(2) - booked >= 3900);
	}
}
