// STAND-IN of the studio server, for trying and testing the kiosk on this machine. The real
// server commands the beds; this one only answers CMD:0, CMD:1 and CMD:2 from a data file
// (see studio-data.txt) and keeps the cards' credits while it runs.
// Start: java stubs/StudioServer.java PORT DATAFILE

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class StudioServer {

	static final Map<String, String[]> beds = new LinkedHashMap<>();
	static final Map<String, String[]> cards = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			if (line.startsWith("bed="))
				put(beds, line.substring(4));
			else if (line.startsWith("card="))
				put(cards, line.substring(5));
		}
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
			System.out.println("studio-server stand-in on port " + args[0]);
			while (true) {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8);
					String request = in.readLine();
					String reply = request == null ? "" : answer(request.trim());
					System.out.println(request + " -> " + reply);
					out.println(reply);
				}
			}
		}
	}

	static void put(Map<String, String[]> map, String line) {
		String[] f = line.split(";");
		map.put(f[0].trim(), f);
	}

	/** The request's fields as KEY -> value, e.g. ID -> 0815. */
	static Map<String, String> fields(String request) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String part : request.split(";")) {
			int colon = part.indexOf(':');
			if (colon > 0)
				f.put(part.substring(0, colon).trim(), part.substring(colon + 1).trim());
		}
		return f;
	}

	static synchronized String answer(String request) {
		Map<String, String> f = fields(request);
		String cmd = f.get("CMD");
		if ("0".equals(cmd)) {
			StringBuilder r = new StringBuilder("CMD:0;");
			String[] keys = {"SOLARIUMID", "NAME", "MINTIME", "MAXTIME", "STEPTIME", "MINPRICE", "STEPPRICE", "PRETIME", "AFTER_TIME", "SHOPPINGCART"};
			for (String[] bed : beds.values())
				for (int i = 0; i < keys.length; i++)
					r.append(keys[i]).append(':').append(bed[i].trim()).append(';');
			return r.toString();
		}
		String[] card = cards.get(f.get("ID"));
		if ("1".equals(cmd)) {
			if (card == null)
				return "CMD:1;STATUS:UNKNOWN;";
			return "CMD:1;STATUS:OK;NAME:" + card[1].trim() + ";CREDIT:" + card[2].trim() + ";SOLARIUMID:" + f.get("SOLARIUMID") + ";SHOWPRICE:" + card[3].trim() + ";";
		}
		if ("2".equals(cmd)) {
			if (card == null)
				return "CMD:2;STATUS:UNKNOWN;";
			BigDecimal credit = new BigDecimal(card[2].trim());
			BigDecimal price = new BigDecimal(f.get("CREDIT"));
			if (credit.compareTo(price) < 0)
				return "CMD:2;STATUS:LOW_CREDIT;";
			card[2] = credit.subtract(price).toPlainString();
			return "CMD:2;STATUS:OK;";
		}
		return "CMD:" + cmd + ";STATUS:UNKNOWN_COMMAND;";
	}
}
