/*
 * Copies each display text from the properties file into a public static String field or into one
 * of two lookup tables. The tables map fixed English day and month names to the text stored under
 * the same key. Failures are swallowed: fields not yet assigned stay null, and the tables keep
 * only the entries put so far. Reaching either the debug check or the catch loads
 * ConfigPropertiesFile, and a failure there escapes this initializer as an error.
 */
package com.braremex.properties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Display texts are read once from ./braremex.properties in the working directory when the class is
 * first used.
 */
public class ContentPropertiesFile {
	public static String MASSAGE;
	
	/**
	 * Hashtable rejects null values, so a missing day key makes put throw NullPointerException;
	 * the catch absorbs it and every field assigned after that point stays null.
	 */
	public static Hashtable <String,String> dayHash = new Hashtable<String, String>();
	/**
	 * Keyed January to December the same way; a missing month key likewise stops the load at that
	 * entry.
	 */
	public static Hashtable <String,String> monthHash = new Hashtable<String, String>();
	
	public static String Free;
	
	
	public static String Confirmation;
	public static String Confirmation_Meaasge;
	public static String Remaining_Time;
	public static String Time;
	public static String Loading;
	public static String Service_staff;
	public static String Service_content;
	public static String Studio_team;
	public static String Customer_info;
	public static String Electronic_Id;
	public static String Your_Current_Credit;
	public static String Next_Select;
	public static String Stop;
	public static String TestDewald;
	public static String Euro;
	
	public static String Please_Select_Time;
	public static String Confirmation_Cart;
	public static String ShoppingContent;
	
	public static String Thanks_Message;
	public static String Thanks_Message1;
	public static String Thanks_Message2;
	
	public static String Price_Symbol;
	public static String Low_Credit;
	
	public static void main(String args[]) {}
	static 
    {
		Properties prop = new Properties();
		// Declared outside the try so finally can close it; it is null when opening fails.
		FileInputStream r = null;
    	try {
    		r = new FileInputStream("./braremex.properties");      
           	// load the display texts as UTF-8
    		BufferedReader in = new BufferedReader (new InputStreamReader(r,"UTF8"));
    		// A Reader avoids the ISO 8859-1 decoding that Properties.load applies to raw streams.
    		prop.load(in);
    		
    		MASSAGE = prop.getProperty("Massage");
    		// Reading this flag initializes ConfigPropertiesFile here if nothing has yet, so
    		// config.properties must load for this class to finish loading.
    		if(ConfigPropertiesFile.DEBUG_MODE_ON)
    		{
    		    System.out.println(MASSAGE);
    		}

    		// If the file lacks Wednesday, the entries for Sunday to Tuesday are stored, the put
    		// for Wednesday throws, and monthHash, Free and every later text stay null.
    		dayHash.put("Sunday", prop.getProperty("Sunday"));
    		dayHash.put("Monday", prop.getProperty("Monday"));
    		dayHash.put("Tuesday", prop.getProperty("Tuesday"));
    		dayHash.put("Wednesday", prop.getProperty("Wednesday"));
    		dayHash.put("Thursday", prop.getProperty("Thursday"));
    		dayHash.put("Friday", prop.getProperty("Friday"));
    		dayHash.put("Saturday", prop.getProperty("Saturday"));
    		
    		
    		monthHash.put("January", prop.getProperty("January"));
    		monthHash.put("February", prop.getProperty("February"));
    		monthHash.put("March", prop.getProperty("March"));
    		
    		monthHash.put("April", prop.getProperty("April"));
    		monthHash.put("May", prop.getProperty("May"));
    		monthHash.put("June", prop.getProperty("June"));
    		
    		monthHash.put("July", prop.getProperty("July"));
    		monthHash.put("August", prop.getProperty("August"));
    		monthHash.put("September", prop.getProperty("September"));
    		
    		monthHash.put("October", prop.getProperty("October"));
    		monthHash.put("November", prop.getProperty("November"));
    		monthHash.put("December", prop.getProperty("December"));
    		
    		
    		// Reached only once all nineteen table entries are stored; from here on no step can
    		// throw, so a missing key nulls only its own field.
    		Free = prop.getProperty("Free");
    		
    		
    		Confirmation = prop.getProperty("Confirmation");
    		Confirmation_Meaasge = prop.getProperty("Confirmation_Meaasge");
    		Remaining_Time = prop.getProperty("Remaining_Time");
    		Time = prop.getProperty("Time");

    		Customer_info = prop.getProperty("Customer_info");
    		Loading = prop.getProperty("Loading");
 
    		Service_staff = prop.getProperty("Service_staff");
    		Service_content = prop.getProperty("Service_content");

    		Low_Credit = prop.getProperty("Low_Credit");

    		
    		Studio_team = prop.getProperty("Studio_team");
    		Electronic_Id = prop.getProperty("Electronic_Id");
    		
    		Your_Current_Credit= prop.getProperty("Your_Current_Credit");
    		Next_Select= prop.getProperty("Next_Select");
    		TestDewald= prop.getProperty("TestMorgan");
    		Euro= prop.getProperty("Euro");
    		
    		Stop = prop.getProperty("Stop");
    		
    		Price_Symbol= prop.getProperty("Price_Symbol");
    		Please_Select_Time = prop.getProperty("Please_Select_Time");
    		Confirmation_Cart = prop.getProperty("Confirmation_Cart");
    		ShoppingContent = prop.getProperty("ShoppingContent");
    		
    		
    		
    		Thanks_Message = prop.getProperty("Thanks_Message");
    		Thanks_Message1 = prop.getProperty("Thanks_Message1");
    		Thanks_Message2 = prop.getProperty("Thanks_Message2");
    		
    	} catch (Exception e) {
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
