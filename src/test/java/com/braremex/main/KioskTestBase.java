package com.braremex.main;

import static org.junit.Assert.fail;

import com.braremex.bean.Command_0;
import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Drives the kiosk's windows as a user would, with the shipped settings files; each test changes
 * the settings it needs and gets them back afterwards.
 */
public abstract class KioskTestBase {

	private static final Map<Field, Object> settings = new HashMap<>();
	private final List<AutoCloseable> running = new ArrayList<>();

	@Before
	public void setUpKiosk() throws Exception {
		for (Field field : ConfigPropertiesFile.class.getFields())
			if (Modifier.isStatic(field.getModifiers()))
				settings.putIfAbsent(field, field.get(null));
		// no screen goes home on its own unless a test asks for it (0 never times out)
		ConfigPropertiesFile.TIMEOUT_OPTION_SCREEN = 0;
		ConfigPropertiesFile.TIMEOUT_ERROR_SCREEN = 0;
		ConfigPropertiesFile.THANKS_SCREEN_TIMEOUT_MS = 0;
		ConfigPropertiesFile.TIMEOUT_MS = 1000;
		ConfigPropertiesFile.CARD_READ_DELAY = 200;
		ConfigPropertiesFile.RelayComPort = "/tmp/kiosk-test-no-relay";
		Util.getUtilInstance().getMassageTimerHash().clear();
		Util.getUtilInstance().getStartTimeHash().clear();
	}

	@After
	public void tearDownKiosk() throws Exception {
		onEdt(() -> {
			for (Map.Entry<Field, Object> setting : settings.entrySet())
				setting.getKey().set(null, setting.getValue());
			for (Frame frame : Frame.getFrames())
				frame.dispose();
			return null;
		});
		for (AutoCloseable closeable : running)
			closeable.close();
	}

	public static <T> T onEdt(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/** Waits up to 10 s until the check gives a non-null value on the event thread. */
	public static <T> T await(String what, Callable<T> check) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			T value = onEdt(check);
			if (value != null && !Boolean.FALSE.equals(value))
				return value;
			Thread.sleep(50);
		}
		fail("no " + what);
		return null;
	}

	/** Opens the program's window on the home screen, as MainScreen.main does. */
	public static MainScreen openHome() throws Exception {
		return onEdt(() -> {
			MainScreen mainScreen = new MainScreen();
			mainScreen.setVisible(true);
			return mainScreen;
		});
	}

	/** The window that shows now: the newest visible MainScreen. */
	public static MainScreen window() {
		MainScreen shown = null;
		for (Frame frame : Frame.getFrames())
			if (frame instanceof MainScreen && frame.isVisible())
				shown = (MainScreen) frame;
		return shown;
	}

	/** The components of the given type that show in the window, top to bottom. */
	public static <T extends Component> List<T> showing(Class<T> type) {
		List<T> found = new ArrayList<>();
		MainScreen mainScreen = window();
		if (mainScreen != null)
			collect(mainScreen.getContentPane(), type, found);
		found.sort(Comparator.comparingInt(c -> c.getLocationOnScreen().y));
		return found;
	}

	private static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
		for (Component component : container.getComponents()) {
			if (!component.isShowing())
				continue;
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				collect((Container) component, type, found);
		}
	}

	/** The showing label whose text contains the given text, or null. */
	public static JLabel label(String text) {
		for (JLabel label : showing(JLabel.class))
			if (label.getText() != null && label.getText().contains(text))
				return label;
		return null;
	}

	/** The showing buttons with the given text ("" for the icon buttons), top to bottom. */
	public static List<AbstractButton> buttons(String text) {
		List<AbstractButton> found = new ArrayList<>();
		for (AbstractButton button : showing(AbstractButton.class))
			if (text.equals(button.getText() == null ? "" : button.getText()))
				found.add(button);
		return found;
	}

	public static void click(String what, String text, int index) throws Exception {
		AbstractButton button = await(what, () -> buttons(text).size() > index ? buttons(text).get(index) : null);
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}

	/** Waits for the home screen of a window other than the given one (null: any). */
	public static MainScreen awaitHome(MainScreen old) throws Exception {
		return await("home screen", () -> window() != old && label(ContentPropertiesFile.MASSAGE) != null ? window() : null);
	}

	/** One bed of a CMD:0 reply: 05:00 to 07:00 in steps of 01:00, 3.00 euro and 0.50 a step. */
	public static String bed(int id, String name) {
		return "SOLARIUMID:" + id + ";NAME:" + name + ";MINTIME:300;MAXTIME:420;STEPTIME:60;MINPRICE:3.00;STEPPRICE:0.50;PRETIME:60;AFTER_TIME:120;SHOPPINGCART:0;";
	}

	/** A session as the thank-you screen records it after a booking of the given seconds. */
	public static void book(MainScreen mainScreen, String id, int pre, int seconds, int after) throws Exception {
		Command_0 command_0 = new Command_0();
		command_0.setSOLARIUMID(id);
		command_0.setNAME("Liege " + id);
		command_0.setPRETIME(pre + "");
		command_0.setAFTER_TIME(after + "");
		Util.getUtilInstance().setCommand_0(command_0);
		Util.getUtilInstance().setTime(seconds);
		onEdt(() -> new ThanksYouScreen(mainScreen, null));
	}

	/** A studio server on this machine that answers each request line with the given function (null: no answer). */
	public FakeServer server(Function<String, String> answer) throws Exception {
		FakeServer server = new FakeServer(answer);
		running.add(server);
		ConfigPropertiesFile.SERVER_ADDRESS = "localhost";
		ConfigPropertiesFile.PORT = server.socket.getLocalPort();
		return server;
	}

	public static class FakeServer implements AutoCloseable {
		public final List<String> requests = new CopyOnWriteArrayList<>();
		final ServerSocket socket;
		final Thread thread;

		FakeServer(Function<String, String> answer) throws Exception {
			socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			thread = new Thread(() -> {
				while (!socket.isClosed()) {
					try (Socket client = socket.accept()) {
						String request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
						requests.add(request);
						String reply = answer.apply(request);
						if (reply == null)
							Thread.sleep(3000);
						else
							new PrintWriter(client.getOutputStream(), true, StandardCharsets.UTF_8).println(reply);
					} catch (Exception e) {
						// closed
					}
				}
			});
			thread.setDaemon(true);
			thread.start();
		}

		@Override
		public void close() throws Exception {
			socket.close();
			thread.interrupt();
			// refused from here on
			thread.join();
		}
	}

	/**
	 * The serial stand-in of stubs/ at a new path; with a tag file it is a card reader (empty
	 * until the test lays a card), without one a relay board.
	 */
	public SerialDevice serialDevice(String name, boolean reader) throws Exception {
		SerialDevice device = new SerialDevice(name, reader);
		running.add(device);
		return device;
	}

	public static class SerialDevice implements AutoCloseable {
		public final String path;
		public final File tagFile;
		/** the commands received, each with the ms when it arrived */
		public final List<String> commands = new CopyOnWriteArrayList<>();
		public final List<Long> times = new CopyOnWriteArrayList<>();
		final Process process;

		SerialDevice(String name, boolean reader) throws Exception {
			path = "/tmp/kiosk-test-" + name;
			tagFile = new File(path + ".card");
			tagFile.delete();
			List<String> command = new ArrayList<>(List.of("python3", "-u", "stubs/serial_device.py", path));
			if (reader)
				command.add(tagFile.getPath());
			process = new ProcessBuilder(command).redirectErrorStream(true).start();
			BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
			out.readLine();
			Thread thread = new Thread(() -> {
				try {
					for (String line = out.readLine(); line != null; line = out.readLine()) {
						times.add(System.currentTimeMillis());
						commands.add(line.substring(line.indexOf(' ') + 1));
					}
				} catch (Exception e) {
					// ended
				}
			});
			thread.setDaemon(true);
			thread.start();
		}

		public void layCard(String tag) throws Exception {
			Files.writeString(tagFile.toPath(), tag);
		}

		@Override
		public void close() {
			process.destroy();
			tagFile.delete();
			new File(path).delete();
		}
	}
}
