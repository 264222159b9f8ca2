/*
 * Loads ./config.properties once, on first use of the class, into public static fields that the
 * rest of the program reads directly. Strings are kept as read, numeric keys go through
 * Integer.parseInt, and flags are set from true or false text. Unlike the other loaders, any
 * failure here is fatal: it is rethrown as ExceptionInInitializerError, so the first access fails
 * and later accesses in the same run get NoClassDefFoundError. The other loaders read
 * DEBUG_MODE_ON from here, so touching them can trigger this load.
 */
package com.braremex.properties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class ConfigPropertiesFile {
	public static String SERVER_ADDRESS;
	/**
	 * Parsed from text with Integer.parseInt, so any int is accepted, including zero or negative
	 * values.
	 */
	public static int PORT;
	public static int TIMEOUT_MS;
	public static int TIMEOUT_OPTION_SCREEN;
	public static int TIMEOUT_ERROR_SCREEN;
	public static String CARD_TYPE;
	public static String LFComPort;
	public static String LFSerielNumCmd;
	public static String HFComPort;
	public static String HFSerielNumCmd;
	public static String RelayComPort;
	/**
	 * On and off strings for each switch, with a second set under the _linux suffix; all are
	 * copied as read and are null when their key is missing.
	 */
	public static String RelaySwitch1_on;
	public static String RelaySwitch1_off;
	
	public static String RelaySwitch2_on;
	public static String RelaySwitch2_off;
	
	public static String RelaySwitch3_on;
	public static String RelaySwitch3_off;
	
	public static String RelaySwitch4_on;
	public static String RelaySwitch4_off;
	
	//for linux
	public static String RelaySwitch1_on_linux;
	public static String RelaySwitch1_off_linux;
	
	public static String RelaySwitch2_on_linux;
	public static String RelaySwitch2_off_linux;
	
	public static String RelaySwitch3_on_linux;
	public static String RelaySwitch3_off_linux;
	
	public static String RelaySwitch4_on_linux;
	public static String RelaySwitch4_off_linux;
	
	public static String Relay1_status_window;
	public static String Relay1_status_linux;
	
	public static int CARD_READ_DELAY;
	
	public static int THANKS_SCREEN_TIMEOUT_MS;
	
	public static int TIME_FORMAT;
	public static String DATE_FORMAT;
		
	/**
	 * Set false by the field initializers, which run before the static block, so the block only
	 * ever switches these two to true.
	 */
	public static boolean DEMO_MODE=false;
	public static boolean FULLSCREEN_MODE=false;
	
	public static String OS_TYPE;
	
	public static boolean DEBUG_MODE_ON;
	public static boolean ALWAYS_ON_TOP;
	
	
	static
	{
		Properties prop = new Properties();
		// Declared before the try so finally can close it; it stays null when the file cannot be
		// opened.
		FileInputStream r = null;
		try
		{
			r = new FileInputStream("./config.properties");
			
			// load the config values as UTF-8
			BufferedReader in = new BufferedReader (new
			InputStreamReader(r,"UTF8"));
			// A Reader is passed because Properties.load on a raw stream decodes ISO 8859-1, not
			// UTF-8.
			prop.load(in);
			
			OS_TYPE = prop.getProperty("OS_TYPE");
			SERVER_ADDRESS = prop.getProperty("SERVER_ADDRESS");
			// Integer.parseInt throws NumberFormatException on a missing or non-numeric value, and
			// the catch below then stops the program rather than let it run without its settings.
			PORT = Integer.parseInt(prop.getProperty("PORT"));
			
			
			// Properties.load drops whitespace before a value but keeps trailing whitespace, so
			// TIMEOUT_MS=5000 followed by a space yields 5000 plus a space, parseInt throws, and
			// the class fails to load.
			TIMEOUT_MS = Integer.parseInt(prop.getProperty("TIMEOUT_MS"));
			TIMEOUT_OPTION_SCREEN = Integer.parseInt(prop.getProperty("TIMEOUT_OPTION_SCREEN"));
			TIMEOUT_ERROR_SCREEN = Integer.parseInt(prop.getProperty("TIMEOUT_ERROR_SCREEN"));
			CARD_READ_DELAY = Integer.parseInt(prop.getProperty("CARD_READ_DELAY"));
			TIME_FORMAT = Integer.parseInt(prop.getProperty("TIME_FORMAT"));
			DATE_FORMAT = prop.getProperty("DATE_FORMAT");
				
			
			CARD_TYPE = prop.getProperty("CARD_TYPE");	
			LFComPort = prop.getProperty("LFComPort");	
			LFSerielNumCmd = prop.getProperty("LFSerielNumCmd");
			HFComPort = prop.getProperty("HFComPort");	
			HFSerielNumCmd = prop.getProperty("HFSerielNumCmd");
			RelayComPort = prop.getProperty("RelayComPort");
			RelaySwitch1_on = prop.getProperty("RelaySwitch1_on");
			RelaySwitch1_off = prop.getProperty("RelaySwitch1_off");
			
			RelaySwitch2_on = prop.getProperty("RelaySwitch2_on");
			RelaySwitch2_off = prop.getProperty("RelaySwitch2_off");
			
			RelaySwitch3_on = prop.getProperty("RelaySwitch3_on");
			RelaySwitch3_off = prop.getProperty("RelaySwitch3_off");
			
			RelaySwitch4_on = prop.getProperty("RelaySwitch4_on");
			RelaySwitch4_off = prop.getProperty("RelaySwitch4_off");
			
			RelaySwitch1_on_linux = prop.getProperty("RelaySwitch1_on_linux");
			RelaySwitch1_off_linux = prop.getProperty("RelaySwitch1_off_linux");
			
			RelaySwitch2_on_linux = prop.getProperty("RelaySwitch2_on_linux");
			RelaySwitch2_off_linux = prop.getProperty("RelaySwitch2_off_linux");
			
			RelaySwitch3_on_linux = prop.getProperty("RelaySwitch3_on_linux");
			RelaySwitch3_off_linux = prop.getProperty("RelaySwitch3_off_linux");
			
			RelaySwitch4_on_linux = prop.getProperty("RelaySwitch4_on_linux");
			RelaySwitch4_off_linux = prop.getProperty("RelaySwitch4_off_linux");
			
			//for window status
			Relay1_status_window=prop.getProperty("Relay1_status_window");
			
			//for linux status
			Relay1_status_linux=prop.getProperty("Relay1_status_linux");
			
			
			THANKS_SCREEN_TIMEOUT_MS = Integer.parseInt(prop.getProperty("THANKS_SCREEN_TIMEOUT_MS"));
			
			String demo = prop.getProperty("DEMO_MODE");
			// Only the exact text true enables demo mode, unlike DEBUG_MODE_ON and ALWAYS_ON_TOP,
			// which ignore case. A missing key leaves a flag false.
			if("true".equals(demo))
			{
			    DEMO_MODE=true;
			}
			
			String fullscreen = prop.getProperty("FULLSCREEN_MODE");
			if("true".equals(fullscreen))
			{
			    FULLSCREEN_MODE=true;
			}
			
			// Debug is read last, so any failure above leaves it false and the catch below prints
			// no trace of its own.
			String debugOn = prop.getProperty("DEBUG_MODE_ON");
			String alwaysOnTop = prop.getProperty("ALWAYS_ON_TOP");
			if ("true".equalsIgnoreCase(debugOn)) {
			    DEBUG_MODE_ON = true;
			} else {
			    DEBUG_MODE_ON = false;
			}
			
			if ("true".equalsIgnoreCase(alwaysOnTop)) {
			    ALWAYS_ON_TOP = true;
			} else {
			    ALWAYS_ON_TOP = false;
			}
			
			
		}
		catch(Exception e)
		{
            if (DEBUG_MODE_ON)
                e.printStackTrace();
            // A missing file or number leaves no usable settings: the error names its cause.
            throw new ExceptionInInitializerError(e);
		}
		finally {
		        // Runs on both paths, including after the rethrow above, so the file handle is
		        // released even when initialization fails.
		        if (r != null) {
		    	    try {
		    		    r.close();
		    	    } catch (IOException e) {
		    	        if (DEBUG_MODE_ON)
		    		    e.printStackTrace();
		    	    }
		        }
		}
	}
	
}
