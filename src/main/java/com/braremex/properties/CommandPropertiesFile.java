/*
 * Loads ./command_output.properties once, when the class is first used, and stores the values of
 * keys Command_0 to Command_2 in public static fields. These stay null if a key is missing or
 * loading fails, and a trace is printed only when ConfigPropertiesFile.DEBUG_MODE_ON is true.
 */
package com.braremex.properties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class CommandPropertiesFile {
	public static String Command_0;	
	public static String Command_1;
	public static String Command_2;
	
		
	static 
    {
		Properties prop = new Properties();
		FileInputStream r = null;
    	try {
    		r = new FileInputStream("./command_output.properties");      
           	// load the command values as UTF-8
    		BufferedReader in = new BufferedReader (new InputStreamReader(r,"UTF8"));
    		// A Reader is used because Properties.load on a raw stream decodes ISO 8859-1.
    		prop.load(in);
    		
    		Command_0 = prop.getProperty("Command_0");
    		Command_1 = prop.getProperty("Command_1");
    		Command_2 = prop.getProperty("Command_2");
    		
    		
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
