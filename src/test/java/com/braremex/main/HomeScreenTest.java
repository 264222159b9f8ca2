/*
 * Tests the home screen's clock, message, weekday and date against the configured time format,
 * date order and colours. They also check that every public field of the four settings classes
 * holds a value, and that the fullscreen and always-on-top flags change the window. A last test
 * checks that a malformed port number stops a separately started program with a
 * NumberFormatException in its output. Each test changes the static ConfigPropertiesFile fields
 * before openHome builds a new MainScreen, and KioskTestBase puts them back afterwards.
 */
package com.braremex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braremex.properties.ColorPropertiesFile;
import com.braremex.properties.CommandPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.junit.Test;

/** The home screen and the settings. */
public class HomeScreenTest extends KioskTestBase {

	/**
	 * The German locale makes weekday and month names come out as the screen is expected to show
	 * them, e.g. "Montag" for EEEE.
	 */
	private static String now(String pattern) {
		return new SimpleDateFormat(pattern, Locale.GERMAN).format(new Date());
	}

	private static JLabel clock(String pattern) throws Exception {
		// label only needs to contain the time, so the exact comparison rejects longer texts.
		// Calling now again also catches a minute that turned between the lookup and the check, in
		// which case await simply polls again.
		return await("clock " + pattern, () -> {
			JLabel label = label(now(pattern));
			return label != null && label.getText().equals(now(pattern)) ? label : null;
		});
	}

	@Test
	public void showsTheTwentyFourHourClockAndTheGermanWeekdayAndDateInTheConfiguredColours() throws Exception {
		ConfigPropertiesFile.TIME_FORMAT = 24;
		ConfigPropertiesFile.DATE_FORMAT = "dd MMMM yyyy";
		openHome();
		clock("HH:mm");
		JLabel message = await("message", () -> label(ContentPropertiesFile.MASSAGE));
		assertEquals(Color.decode(ColorPropertiesFile.Massage_Color), message.getForeground());
		JLabel weekday = await("weekday", () -> label(now("EEEE")));
		assertEquals(Color.decode(ColorPropertiesFile.Day_BG_Color), weekday.getBackground());
		assertEquals(Color.decode(ColorPropertiesFile.Day_Text_Color), weekday.getForeground());
		assertNotNull(await("date", () -> label(now("dd MMMM yyyy"))));
	}

	@Test
	public void showsTheTwelveHourClockWithItsMarkAndTheOtherDateOrders() throws Exception {
		ConfigPropertiesFile.TIME_FORMAT = 12;
		ConfigPropertiesFile.DATE_FORMAT = "yyyy MMMM dd";
		openHome();
		clock("hh:mm");
		String mark = new SimpleDateFormat("a", Locale.ENGLISH).format(new Date());
		assertEquals(mark, await("AM/PM", () -> label(mark)).getText());
		assertNotNull(await("date", () -> label(now("yyyy MMMM dd"))));

		// A second window is opened with the new order; label searches only the newest visible
		// MainScreen, so the first window's date cannot satisfy the check.
		ConfigPropertiesFile.DATE_FORMAT = "MMMM dd yyyy";
		openHome();
		assertNotNull(await("date", () -> label(now("MMMM dd yyyy"))));
	}

	@Test
	public void theShippedSettingsHoldEveryKeyAndDriveTheWindow() throws Exception {
		// field.get(null) reads static fields only. Primitive fields box to non-null values, so in
		// practice only reference fields such as Strings can fail; the message names the class and
		// field.
		for (Class<?> loader : new Class<?>[] { ConfigPropertiesFile.class, ColorPropertiesFile.class, ContentPropertiesFile.class, CommandPropertiesFile.class })
			for (Field field : loader.getFields())
				assertNotNull(loader.getSimpleName() + "." + field.getName(), field.get(null));
		MainScreen plain = openHome();
		assertFalse(plain.isUndecorated());
		assertFalse(plain.isAlwaysOnTop());

		ConfigPropertiesFile.FULLSCREEN_MODE = true;
		ConfigPropertiesFile.ALWAYS_ON_TOP = true;
		MainScreen kiosk = openHome();
		assertTrue(kiosk.isUndecorated());
		assertTrue(kiosk.isAlwaysOnTop());
	}

	@Test
	public void aMalformedNumberInTheSettingsStopsTheProgramAndNamesTheCause() throws Exception {
		// Replacing "PORT=" with "PORT=x" prefixes the value, e.g. "PORT=5000" becomes
		// "PORT=x5000", which no integer parse accepts.
		File dir = Files.createTempDirectory("kiosk-settings").toFile();
		Files.writeString(new File(dir, "config.properties").toPath(), Files.readString(Path.of("config.properties")).replace("PORT=", "PORT=x"));
		// A new JVM from the running JDK starts MainScreen.main from target/classes, with the temp
		// directory as its working directory. Output and errors both go to the one file read at
		// the end.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", new File("target/classes").getAbsolutePath(), MainScreen.class.getName())
				.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "output")).start();
		boolean ended = program.waitFor(20, TimeUnit.SECONDS);
		// The process is killed whether or not it ended, so a window left open after a missing
		// exit does not outlive the test.
		program.destroyForcibly();
		assertTrue("the program went on without its settings", ended);
		// The quote is left open because the rejected string goes on with the original digits
		// after the x.
		assertTrue(Files.readString(Path.of(dir.getPath(), "output")).contains("NumberFormatException: For input string: \"x"));
	}
}
