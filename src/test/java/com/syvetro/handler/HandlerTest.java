/*
 * Tests the three command handlers against a FakeServer on the loopback address. The tests check
 * the exact request line each handler sends, the fields it reads from the reply, and what it
 * returns when the server refuses the connection or stays silent.
 */
package com.syvetro.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braremex.bean.Command_0;
import com.braremex.bean.Command_1;
import com.braremex.main.KioskTestBase;
import com.braremex.properties.ConfigPropertiesFile;

import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

/** The studio server's replies through DateClient and the three handlers. */
public class HandlerTest extends KioskTestBase {

	@Test
	public void command0ReadsEveryNamedBedOfTheReplyAndLeavesOutTheNullOne() throws Exception {
		// The middle bed is named "null"; only the other two must appear, keyed by SOLARIUMID.
		FakeServer server = server(request -> "CMD:0;" + bed(1, "Liege A") + bed(2, "null") + bed(3, "Liege C"));
		Hashtable<String, Command_0> beds = new Command_0_handler().getCommand0(null, null);
		assertEquals("CMD:0;", server.requests.get(0));
		assertEquals(2, beds.size());
		Command_0 bed = beds.get("3");
		assertEquals("Liege C", bed.getNAME());
		assertEquals("3", bed.getSOLARIUMID());
		// Every value is kept as the reply's string, e.g. "3.00" rather than a number.
		assertEquals(List.of("300", "420", "60", "3.00", "0.50", "60", "120"),
				List.of(bed.getMINTIME(), bed.getMAXTIME(), bed.getSTEPTIME(), bed.getMINPRICE(), bed.getSTEPPRICE(), bed.getPRETIME(), bed.getAFTER_TIME()));
	}

	@Test
	public void aRefusingOrSilentServerGivesNoBeds() throws Exception {
		server(request -> null).close();
		assertTrue(new Command_0_handler().getCommand0(null, null).isEmpty());

		// The silent server sleeps 3 s per request. With a 500 ms timeout the handler must give up
		// and return the empty table in under 2.5 s.
		ConfigPropertiesFile.TIMEOUT_MS = 500;
		server(request -> null);
		long start = System.currentTimeMillis();
		assertTrue(new Command_0_handler().getCommand0(null, null).isEmpty());
		assertTrue(System.currentTimeMillis() - start < 2500);
	}

	@Test
	public void command1ReadsTheCustomerOfAnOkReplyAndOnlyTheStatusOfAnother() throws Exception {
		FakeServer server = server(request -> request.contains("ID:0815;")
				? "CMD:1;STATUS:OK;NAME:Erika Mustermann;CREDIT:25.00;SOLARIUMID:2;SHOWPRICE:1;" : "CMD:1;STATUS:UNKNOWN;");
		Command_1 customer = new Command_1_handler().get_command1("0815", "2");
		// The request carries the card ID, then the bed, in this order.
		assertEquals("CMD:1;ID:0815;SOLARIUMID:2;", server.requests.get(0));
		assertEquals("OK", customer.getSTATUS());
		assertEquals("Erika Mustermann", customer.getNAME());
		assertEquals("25.00", customer.getCREDIT());
		Command_1 unknown = new Command_1_handler().get_command1("9999", "2");
		assertEquals("UNKNOWN", unknown.getSTATUS());
		// A reply other than OK still sets the status but leaves the customer fields null.
		assertNull(unknown.getNAME());

		server.close();
		// A refused connection gives null here, whereas command 0 gives an empty table.
		assertNull(new Command_1_handler().get_command1("0815", "2"));
	}

	@Test
	public void command2SendsTimeAndPriceAndReadsTheStatus() throws Exception {
		// The status depends on the price sent in the CREDIT field: 3.00 gives OK, any other price
		// LOW_CREDIT.
		FakeServer server = server(request -> request.contains("CREDIT:3.00;") ? "CMD:2;STATUS:OK;" : "CMD:2;STATUS:LOW_CREDIT;");
		assertEquals("OK", new Command_2_handler().get_command2("0815", "1", "300", "3.00").getSTATUS());
		assertEquals("CMD:2;ID:0815;SOLARIUMID:1;TIME:300;CREDIT:3.00;", server.requests.get(0));
		assertEquals("LOW_CREDIT", new Command_2_handler().get_command2("0815", "1", "420", "4.00").getSTATUS());

		server.close();
		assertNull(new Command_2_handler().get_command2("0815", "1", "300", "3.00"));
	}
}
