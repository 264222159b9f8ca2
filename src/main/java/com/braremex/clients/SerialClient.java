package com.braremex.clients;

import com.braremex.properties.ConfigPropertiesFile;

import com.fazecast.jSerialComm.SerialPort;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Talks to a serial device (the card reader, the relay board): one command line out, one reply
 * line back.
 */
public class SerialClient {

	/**
	 * Opens the port, writes the command, reads the reply up to its line end within timeoutMs and
	 * closes the port. Returns null when the port fails or nothing comes back. One call at a time,
	 * as two beds may switch at once.
	 */
	public static synchronized String SerialInterface(String portName, String command, int timeoutMs) {
		SerialPort port;
		try {
			port = SerialPort.getCommPort(portName);
		} catch (Exception e) {
			// no such device
			if (ConfigPropertiesFile.DEBUG_MODE_ON)
				e.printStackTrace();
			return null;
		}
		port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, timeoutMs, 0);
		if (!port.openPort()) {
			if (ConfigPropertiesFile.DEBUG_MODE_ON)
				System.out.println("Serial port not opened: " + portName);
			return null;
		}
		try {
			byte[] out = (command + "\r\n").getBytes(StandardCharsets.UTF_8);
			port.writeBytes(out, out.length);
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			long end = System.currentTimeMillis() + timeoutMs;
			byte[] in = new byte[256];
			while (!reply.toString(StandardCharsets.UTF_8).contains("\n") && System.currentTimeMillis() < end) {
				int n = port.readBytes(in, in.length);
				if (n < 0)
					break;
				reply.write(in, 0, n);
			}
			return reply.size() == 0 ? null : reply.toString(StandardCharsets.UTF_8);
		} finally {
			port.closePort();
		}
	}

}
