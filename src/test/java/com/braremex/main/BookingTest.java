/*
 * Drives whole bookings through the real screens. Each test opens home, taps a FREI row and waits
 * for the confirmation header, then lays a card on a fake serial device. It then checks the labels
 * on screen, the requests the fake server received, Util's session tables and whether the card
 * polling goes on. ConfigPropertiesFile fields are static and are set inside each test.
 */
package com.braremex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;

import java.util.List;

import org.junit.Test;

/** The booking from a FREI button to the thank-you screen. */
public class BookingTest extends KioskTestBase {

	/**
	 * The LF device; the HF test checks that it received no command.
	 */
	private SerialDevice reader;

	/** Home, bed list, FREI of the given row, reading the card on the LF port. */
	private MainScreen openBooking(int row) throws Exception {
		// This must be set before the screen opens, because the reader loop reads the port from
		// this field.
		ConfigPropertiesFile.LFComPort = "/tmp/kiosk-test-lf";
		MainScreen mainScreen = openHome();
		click("home button", "", 0);
		click("FREI", "FREI", row);
		await("confirmation", () -> label(ContentPropertiesFile.Confirmation));
		return mainScreen;
	}

	private static String price(String euro) {
		return euro + " " + ContentPropertiesFile.Price_Symbol;
	}

	@Test
	public void aCardPaysTheChosenTimeAndTheThankYouScreenFollowsThenHome() throws Exception {
		ConfigPropertiesFile.DEMO_MODE = true;
		ConfigPropertiesFile.THANKS_SCREEN_TIMEOUT_MS = 2000;
		MainScreen mainScreen = openBooking(1);
		assertNotNull(label("Massageliege 2"));
		assertNotNull(label("Kundenkarte"));
		assertTrue(buttons(ContentPropertiesFile.Next_Select).isEmpty());
		// the reader comes after the screen: it goes on reading until the reader answers
		Thread.sleep(500);
		// Because the device appears late, the first polls fail and the loop has to retry.
		reader = serialDevice("lf", true);
		reader.layCard("0815");
		await("customer", () -> label("Erika Mustermann"));
		assertNotNull(label(ContentPropertiesFile.Electronic_Id + " 0815"));
		assertNotNull(label("25.00 " + ContentPropertiesFile.Euro));
		// The bed starts at its MINTIME, 300 s, priced 3.00.
		assertNotNull(label("05:00"));
		assertNotNull(label(price("3.00")));
		assertTrue(reader.commands.contains(ConfigPropertiesFile.LFSerielNumCmd));
		click("+", "+", 0);
		click("+", "+", 0);
		// Two steps of 60 s take 300 to 420, which is 07:00, and the price rises by 1.00.
		assertNotNull(await("07:00", () -> label("07:00")));
		assertNotNull(label(price("4.00")));
		// The poll count is taken before Next, so that the check after the thank-you screen proves
		// polling has stopped.
		int reads = reader.commands.size();
		click("Next", ContentPropertiesFile.Next_Select, 0);

		await("thank-you screen", () -> label("Massageliege 2: 07:00 Min"));
		assertNotNull(label("Start in 01:00 Min"));
		assertEquals(420, Util.getUtilInstance().getTime());
		assertNotNull(Util.getUtilInstance().getMassageTimerHash().get("2"));
		// 60 + 420 + 120 = 600 s in all, with the 60 s pre time matching the "Start in 01:00"
		// label.
		assertEquals(60 + 420 + 120, Util.getUtilInstance().getStartTimeHash().get("2").getTotalTime());
		Thread.sleep(500);
		assertEquals("the card reading stopped", reads, reader.commands.size());
		awaitHome(mainScreen);
	}

	@Test
	public void aPriceAboveTheCreditOrARefusedOrderShowsLowCreditAndStays() throws Exception {
		// The server offers one bed, gives a credit of 3.50 and refuses every order with
		// LOW_CREDIT.
		FakeServer server = server(request -> request.startsWith("CMD:0") ? "CMD:0;" + bed(1, "Liege A")
				: request.startsWith("CMD:1") ? "CMD:1;STATUS:OK;NAME:Max;CREDIT:3.50;SOLARIUMID:1;SHOWPRICE:1;"
				: "CMD:2;STATUS:LOW_CREDIT;");
		openBooking(0);
		reader = serialDevice("lf", true);
		reader.layCard("4711");
		await("customer", () -> label("Max"));
		// The third + is refused at the bed's maximum, so the time stays at 07:00.
		for (int i = 0; i < 3; i++)
			click("+", "+", 0);
		assertNotNull(await("07:00 at most", () -> label("07:00")));
		assertNotNull(label(price("4.00")));
		click("Next", ContentPropertiesFile.Next_Select, 0);
		await("low credit", () -> label(ContentPropertiesFile.Low_Credit));
		// 4.00 is above 3.50 and is caught on screen, so only CMD:0 and CMD:1 reached the server.
		assertEquals(2, server.requests.size());

		for (int i = 0; i < 3; i++)
			click("-", "-", 0);
		// The third - is refused at MINTIME. The price of 3.00 is within the credit, so this order
		// is sent and then refused by the server.
		assertNotNull(await("05:00 at least", () -> label(price("3.00"))));
		// Changing the time hid the earlier warning.
		assertEquals(null, label(ContentPropertiesFile.Low_Credit));
		click("Next", ContentPropertiesFile.Next_Select, 0);
		await("low credit", () -> label(ContentPropertiesFile.Low_Credit));
		assertEquals("CMD:2;ID:4711;SOLARIUMID:1;TIME:300;CREDIT:3.00;", server.requests.get(2));
		assertTrue(await("Next again", () -> buttons(ContentPropertiesFile.Next_Select).get(0).isEnabled()));
	}

	@Test
	public void anUnknownCardOnTheHfReaderShowsTheServiceScreen() throws Exception {
		FakeServer server = server(request -> request.startsWith("CMD:0") ? "CMD:0;" + bed(1, "Liege A") : "CMD:1;STATUS:UNKNOWN;");
		SerialDevice hf = serialDevice("hf", true);
		ConfigPropertiesFile.CARD_TYPE = "HF";
		// An LF device is also opened, to prove that HF mode polls only the HF port.
		ConfigPropertiesFile.HFComPort = hf.path;
		reader = serialDevice("lf", true);
		openBooking(0);
		hf.layCard("9999");
		await("service screen", () -> label(ContentPropertiesFile.Service_staff));
		// Request 0 is the bed list, so the card's lookup comes second.
		assertEquals("CMD:1;ID:9999;SOLARIUMID:1;", server.requests.get(1));
		assertTrue(hf.commands.contains(ConfigPropertiesFile.HFSerielNumCmd));
		assertTrue(reader.commands.isEmpty());
	}

	@Test
	public void stopGoesHomeAndTheCardReadingStops() throws Exception {
		ConfigPropertiesFile.DEMO_MODE = true;
		reader = serialDevice("lf", true);
		MainScreen mainScreen = openBooking(0);
		// The test waits for a poll so that Stop cancels a reader that is actually running.
		await("a card read", () -> !reader.commands.isEmpty());
		click("Stop", ContentPropertiesFile.Stop, 0);
		awaitHome(mainScreen);
		Thread.sleep(500);
		// No new command between the two snapshots, 700 ms apart, shows that the loop has ended.
		List<String> reads = List.copyOf(reader.commands);
		Thread.sleep(700);
		assertEquals(reads, reader.commands);
		assertFalse(mainScreen.isDisplayable());
	}
}
