/*
 * Reads ./color.properties once, when the class is first used, and copies the value under each
 * fixed key into a public static String field that callers read directly. Nothing rereads the file
 * afterwards. Any failure is swallowed, and ConfigPropertiesFile's debug flag alone decides
 * whether a trace is printed.
 */
package com.braremex.properties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class ColorPropertiesFile {
	/**
	 * Each field holds the text exactly as the file gives it. It is null when its key is absent or
	 * when loading failed before reaching it.
	 */
	public static String Massage_Color;	
	public static String Time_Text_Color;
	public static String Day_Text_Color;
	public static String Date_Text_Color;
	public static String Day_BG_Color;
	
	public static String Popup_Text_Color;
	public static String Popup_BG_Color;
	public static String Popup_Header_BG_Color;
	public static String Popup_Other_Text_Color;
	public static String Popup_Stop_Button_BG_Color;
	public static String Popup_Stop_Button_Text_Color;
	public static String Popup_Next_Button_BG_Color;
	public static String Popup_Next_Button_Text_Color;
	
	public static String Left_Button_Color;
	public static String Left_Button_Text_Color;
	
	public static String Right_Button_Color;
	public static String Right_Button_Text_Color;
	
	public static String Timer_Button_Color;
	public static String Timer_Button_Text_Color;
	public static String YELLOW;
	
	public static String YELLOW2;
		
	static 
    {
		Properties prop = new Properties();
		// Declared outside the try so the finally block can close the stream even when reading
		// throws; it stays null if the file cannot be opened, which the null check below handles.
		FileInputStream r = null;
    	try {
    		r = new FileInputStream("./color.properties");      
           	// load the color values as UTF-8
    		BufferedReader in = new BufferedReader (new InputStreamReader(r,"UTF8"));
    		// Passing a Reader avoids Properties.load's ISO 8859-1 decoding of raw streams, so the
    		// file can hold any UTF-8 text.
    		prop.load(in);
    		
    		Massage_Color = prop.getProperty("Massage_Color");
    		Time_Text_Color = prop.getProperty("Time_Text_Color");
    		Day_Text_Color = prop.getProperty("Day_Text_Color");
    		Date_Text_Color = prop.getProperty("Date_Text_Color");
    		Day_BG_Color = prop.getProperty("Day_BG_Color");
    		
    		Popup_Text_Color = prop.getProperty("Popup_Text_Color");
    		Popup_BG_Color = prop.getProperty("Popup_BG_Color");
    		Popup_Header_BG_Color = prop.getProperty("Popup_Header_BG_Color");
    		Popup_Other_Text_Color = prop.getProperty("Popup_Other_Text_Color");
    		Popup_Stop_Button_BG_Color = prop.getProperty("Popup_Stop_Button_BG_Color");
    		Popup_Stop_Button_Text_Color = prop.getProperty("Popup_Stop_Button_Text_Color");
    		Popup_Next_Button_BG_Color = prop.getProperty("Popup_Next_Button_BG_Color");
    		Popup_Next_Button_Text_Color = prop.getProperty("Popup_Next_Button_Text_Color");
    		
    		Left_Button_Color = prop.getProperty("Left_Button_Color");
    		Left_Button_Text_Color = prop.getProperty("Left_Button_Text_Color");
    		
    		Right_Button_Color = prop.getProperty("Right_Button_Color");
    		Right_Button_Text_Color = prop.getProperty("Right_Button_Text_Color");
    		
    		
    		Timer_Button_Color = prop.getProperty("Timer_Button_Color");
    		Timer_Button_Text_Color = prop.getProperty("Timer_Button_Text_Color");
    		
    		// Keys are case-sensitive: this field reads the key Yellow, not YELLOW.
    		YELLOW = prop.getProperty("Yellow");
    		
    	
    		YELLOW2 = prop.getProperty("Yellow2");
    		
    	} catch (Exception e) {
    		// Reading this non-constant flag initializes ConfigPropertiesFile if it is not loaded
    		// yet; if that load fails, its error escapes this initializer instead of being
    		// swallowed.
    		if (ConfigPropertiesFile.DEBUG_MODE_ON)
    		    e.printStackTrace();
    	} finally {
    		if (r != null) {
    			try {
    				r.close();
    			} catch (IOException e) {
    			    if (ConfigPropertiesFile.DEBUG_MODE_ON)
    				e.printStackTrace();
    			}
    		}
    	}	
    }
	
}
