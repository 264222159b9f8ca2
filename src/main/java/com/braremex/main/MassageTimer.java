package com.braremex.main;

import com.braremex.clients.SerialClient;
import com.braremex.properties.ConfigPropertiesFile;

/**
 * Runs one booked session on the bed's relay: on when the pre time has passed, off when only the
 * after time is left. All times are in seconds from the booking.
 */
public class MassageTimer {

	public MassageTimer(final int total_time, String SOLARIUMID, final int PRETIME, final int AFTER_TIME) {
		boolean linux = "linux".equalsIgnoreCase(ConfigPropertiesFile.OS_TYPE);
		final String on, off;
		if ("1".equals(SOLARIUMID)) {
			on = linux ? ConfigPropertiesFile.RelaySwitch1_on_linux : ConfigPropertiesFile.RelaySwitch1_on;
			off = linux ? ConfigPropertiesFile.RelaySwitch1_off_linux : ConfigPropertiesFile.RelaySwitch1_off;
		} else if ("2".equals(SOLARIUMID)) {
			on = linux ? ConfigPropertiesFile.RelaySwitch2_on_linux : ConfigPropertiesFile.RelaySwitch2_on;
			off = linux ? ConfigPropertiesFile.RelaySwitch2_off_linux : ConfigPropertiesFile.RelaySwitch2_off;
		} else if ("3".equals(SOLARIUMID)) {
			on = linux ? ConfigPropertiesFile.RelaySwitch3_on_linux : ConfigPropertiesFile.RelaySwitch3_on;
			off = linux ? ConfigPropertiesFile.RelaySwitch3_off_linux : ConfigPropertiesFile.RelaySwitch3_off;
		} else if ("4".equals(SOLARIUMID)) {
			on = linux ? ConfigPropertiesFile.RelaySwitch4_on_linux : ConfigPropertiesFile.RelaySwitch4_on;
			off = linux ? ConfigPropertiesFile.RelaySwitch4_off_linux : ConfigPropertiesFile.RelaySwitch4_off;
		} else {
			// A bed with no relay setting is not switched.
			return;
		}
		final long booked = System.currentTimeMillis();
		new Thread(new Runnable() {
			public void run() {
				try {
					// counted from the booking, so a slow relay board does not shift the off time
					Thread.sleep(Math.max(0, booked + PRETIME * 1000L - System.currentTimeMillis()));
					switchRelay(on);
					Thread.sleep(Math.max(0, booked + (total_time - AFTER_TIME) * 1000L - System.currentTimeMillis()));
					switchRelay(off);
				} catch (InterruptedException e) {
					if (ConfigPropertiesFile.DEBUG_MODE_ON)
						e.printStackTrace();
				}
			}
		}).start();
	}

	private static void switchRelay(String command) {
		if (ConfigPropertiesFile.DEBUG_MODE_ON)
			System.out.println("Relay: " + command);
		if (command != null)
			SerialClient.SerialInterface(ConfigPropertiesFile.RelayComPort, command, ConfigPropertiesFile.TIMEOUT_MS);
	}

}
