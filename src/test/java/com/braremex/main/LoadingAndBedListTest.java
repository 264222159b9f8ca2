/*
 * Tests the way from the home screen's icon button through the loading screen to either the bed
 * list or the service-staff screen. Beds come from a FakeServer on the loopback address or from
 * demo mode. Screens that go home are checked both by button and by their timeouts. Each test
 * opens a window with openHome, clicks the topmost text-less button and then polls with await,
 * because the screens change after the click returns.
 */
package com.braremex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.Callable;

import javax.swing.JLabel;

import org.junit.Test;

/** Loading, the bed list and the service-staff screen. */
public class LoadingAndBedListTest extends KioskTestBase {

	/**
	 * Each free bed shows a button with this text, so counting these buttons counts the free beds.
	 */
	private static final String FREE = "FREI";

	@Test
	public void loadingShowsTheServersBedsWithTheUnusedRowsHidden() throws Exception {
		FakeServer server = server(request -> "CMD:0;" + bed(1, "Liege A") + bed(2, "Liege B"));
		MainScreen first = openHome();
		click("home button", "", 0);
		assertNotNull(await("bed A", () -> label("Liege A")));
		// Once the bed list shows, the first window's clock timer must have stopped.
		assertFalse("the home screen's clock goes on ticking", first.brareMexMainFrame.timer.isRunning());
		assertNotNull(label("Liege B"));
		assertEquals(2, buttons(FREE).size());
		assertEquals("CMD:0;", server.requests.get(0));
	}

	@Test
	public void demoModeTakesTheBedsFromCommandOutput() throws Exception {
		// No server is set up here, so both beds must come from demo mode and both are free.
		ConfigPropertiesFile.DEMO_MODE = true;
		openHome();
		click("home button", "", 0);
		assertNotNull(await("demo bed 2", () -> label("Massageliege 2")));
		assertEquals(2, buttons(FREE).size());
	}

	@Test
	public void withoutAReplyTheServiceScreenShowsAndItsButtonGoesHome() throws Exception {
		// The server is closed at once, so the configured port refuses the kiosk's connection.
		server(request -> null).close();
		MainScreen first = openHome();
		click("home button", "", 0);
		assertNotNull(await("service screen", () -> label(ContentPropertiesFile.Service_staff)));
		assertNotNull(label(ContentPropertiesFile.Studio_team));
		click("service button", "", 0);
		awaitHome(first);
		// Not displayable means the old window was disposed when the new home screen came up.
		assertFalse(first.isDisplayable());
	}

	@Test
	public void aSilentServerShowsTheServiceScreenAfterTheTimeoutAndItGoesHomeAfterItsOwn() throws Exception {
		// The server never replies, so the 500 ms request timeout leads to the service screen.
		// TIMEOUT_ERROR_SCREEN of 1000 then sends it home, where setUp's 0 would keep it showing.
		ConfigPropertiesFile.TIMEOUT_MS = 500;
		ConfigPropertiesFile.TIMEOUT_ERROR_SCREEN = 1000;
		server(request -> null);
		MainScreen first = openHome();
		click("home button", "", 0);
		assertNotNull(await("service screen", () -> label(ContentPropertiesFile.Service_staff)));
		awaitHome(first);
	}

	@Test
	public void theLoadingScreensCancelButtonGoesHome() throws Exception {
		// A 5 s timeout keeps the loading screen up long enough to click cancel.
		ConfigPropertiesFile.TIMEOUT_MS = 5000;
		server(request -> null);
		MainScreen first = openHome();
		click("home button", "", 0);
		await("loading screen", () -> label(ContentPropertiesFile.Loading));
		click("cancel button", "", 0);
		awaitHome(first);
		// the home panel laid into the closed window sets no more texts
		Container panel = (Container) first.getContentPane().getComponent(0);
		// Reads and blanks the texts of the old home panel's direct labels. The first call clears
		// them, and after 100 ms the second must find nothing written again.
		Callable<String> takeTexts = () -> {
			String texts = "";
			for (Component component : panel.getComponents())
				if (component instanceof JLabel) {
					texts += ((JLabel) component).getText();
					((JLabel) component).setText("");
				}
			return texts;
		};
		onEdt(takeTexts);
		Thread.sleep(100);
		assertEquals("", onEdt(takeTexts));
	}

	@Test
	public void theBedListShowsARunningSessionsRemainingTimeAndFreiOnceItEnded() throws Exception {
		server(request -> "CMD:0;" + bed(1, "Liege A") + bed(2, "Liege B"));
		MainScreen mainScreen = openHome();
		// Bed 1 is booked for 600 s and bed 2 for 1 s with no pre or after time. The 1200 ms sleep
		// lets bed 2's session end before the list loads.
		book(mainScreen, "1", 0, 600, 0);
		book(mainScreen, "2", 0, 1, 0);
		Thread.sleep(1200);
		openHome();
		click("home button", "", 0);
		await("bed list", () -> label("Liege B"));
		JLabel remaining = await("remaining time", () -> label(" Min"));
		// The remaining time counts down from 600 s, e.g. 598.8 s left after the sleep shows
		// "09:58 Min". The range 09:50 to 10:00 allows for loading time.
		assertTrue(remaining.getText(), remaining.getText().matches("09:5\\d Min|10:00 Min"));
		assertEquals(1, buttons(FREE).size());
		// showing sorts top to bottom, so bed 2's FREI button lies below bed 1's remaining time.
		assertTrue(buttons(FREE).get(0).getLocationOnScreen().y > remaining.getLocationOnScreen().y);
	}

	@Test
	public void theBedListGoesHomeAfterItsTimeout() throws Exception {
		// With 1000 ms the bed list goes home on its own; setUp's 0 would keep it showing.
		ConfigPropertiesFile.TIMEOUT_OPTION_SCREEN = 1000;
		server(request -> "CMD:0;" + bed(1, "Liege A"));
		MainScreen first = openHome();
		click("home button", "", 0);
		await("bed list", () -> label("Liege A"));
		awaitHome(first);
	}
}
