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
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JLabel;

import org.junit.Test;

/** Job 1, the home screen, and job 8, the settings. */
public class HomeScreenTest extends KioskTestBase {

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern, Locale.GERMAN).format(new Date());
	}

	private static JLabel clock(String pattern) throws Exception {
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

		ConfigPropertiesFile.DATE_FORMAT = "MMMM dd yyyy";
		openHome();
		assertNotNull(await("date", () -> label(now("MMMM dd yyyy"))));
	}

	@Test
	public void theShippedSettingsHoldEveryKeyAndDriveTheWindow() throws Exception {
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
}
