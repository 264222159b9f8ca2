package com.braremex.clients;

import com.braremex.properties.ConfigPropertiesFile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the studio server over TCP: one command line out, one reply line back.
 */
public class DateClient {

	/**
	 * Returns the reply line, or null when the server refuses, does not answer within timeoutMs
	 * or fails.
	 */
	public static String SocketInterface(String address, int port, String command, int timeoutMs) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(address, port), timeoutMs);
			socket.setSoTimeout(timeoutMs);
			Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			out.write(command + "\n");
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			return in.readLine();
		} catch (Exception e) {
			if (ConfigPropertiesFile.DEBUG_MODE_ON)
				e.printStackTrace();
			return null;
		}
	}

}
