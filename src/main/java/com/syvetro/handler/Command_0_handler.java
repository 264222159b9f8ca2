/*
 * Fetches the command-0 listing and turns it into Command_0 beans keyed by solarium id. In demo
 * mode the text is the canned string from CommandPropertiesFile; otherwise it is a live socket
 * reply. getCommand0 picks the source and calls sendCommand_0 only outside demo mode. It then
 * splits the text on each "SOLARIUMID:" marker and reads every segment's fields by position.
 */
package com.syvetro.handler;

import com.braremex.bean.Command_0;
import com.braremex.clients.DateClient;
import com.braremex.main.MainScreen;
import com.braremex.main.OptionScreen;
import com.braremex.properties.CommandPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;

import java.util.Hashtable;

import javax.swing.GroupLayout;

public class Command_0_handler {
	
	String[] parts2;
	
	/**
	 * Sends the fixed request "CMD:0;" using the configured address, port and timeout, and returns
	 * the reply unchanged, even when it is null.
	 */
	public String sendCommand_0(MainScreen ms, GroupLayout ml) {
		if(ConfigPropertiesFile.DEBUG_MODE_ON) {
			   System.out.println(ConfigPropertiesFile.SERVER_ADDRESS+","+ConfigPropertiesFile.PORT+","+"CMD:0;"+","+ConfigPropertiesFile.TIMEOUT_MS);
		   }
		   String response=DateClient.SocketInterface(ConfigPropertiesFile.SERVER_ADDRESS, ConfigPropertiesFile.PORT, "CMD:0;", ConfigPropertiesFile.TIMEOUT_MS);
		   if(response!=null) {
		   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
			   System.out.println("Data Successfully Fetched: "+response);
		   }
		   }
		   else {
			   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
				   System.out.println("Data Fetch Unsuccessfull: "+response);
			   }
			   // On a null reply with demo mode set, an OptionScreen built from the caller's
			   // screen and layout is made visible, and the null is still returned.
			   if(ConfigPropertiesFile.DEMO_MODE) {
				   new OptionScreen(ms,ml).setVisible(true);
				   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
					   System.out.println("Timeout");
				   }
			      }
		   }
		return response;
		   
	}
	
	public Hashtable getCommand0(MainScreen ms, GroupLayout ml) {
		   String command0=null;

		   // Demo mode never calls sendCommand_0, so the network is not touched on this path.
		   if(ConfigPropertiesFile.DEMO_MODE) {
			   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
				   System.out.println(ConfigPropertiesFile.SERVER_ADDRESS+","+ConfigPropertiesFile.PORT+","+"CMD:0;"+","+ConfigPropertiesFile.TIMEOUT_MS);
			   }
			    command0=CommandPropertiesFile.Command_0;
			    if(ConfigPropertiesFile.DEBUG_MODE_ON) {
			    	System.out.println("Demo Command 0 Values: "+command0);
			    }
		   }else {
			   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
				   System.out.println("I am Trying to fetch Command 0 Data.");
			   }
		     command0=sendCommand_0(ms,ml);
		     if(ConfigPropertiesFile.DEBUG_MODE_ON) {
		    	 System.out.println("Command 0 Values: "+command0);
		     }
			 }
		   
		   
		   // An empty table is returned when no text was obtained.
		   Hashtable<String,Command_0> command_0_hash=new Hashtable<String,Command_0>();
		   int i=1;
		   if (command0 != null) {
			   
			   int noOflabel=command0.split("SOLARIUMID:").length-1;
			   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
				   System.out.println("Number of Label "+noOflabel);
			   }

				// Text before the first marker lands in data[0] and is skipped by starting at 1.
				// For "CMD:0;SOLARIUMID:3;N:A;...", data[1] is "3;N:A;...", so res[0] gives id "3"
				// and res[1] gives name "A".
				String[] data=command0.split("SOLARIUMID:");
				parts2=new String[data.length];
				for(i=1;i<data.length;i++) {
					String result=data[i];
				    String res[]=result.split(";");
				    String[] name=res[1].split(":");
				    // Segments whose name value reads "null" are dropped. Every kept segment needs
				    // at least ten ';' parts, each holding a ':', or an
				    // ArrayIndexOutOfBoundsException leaves this method.
				    if(!name[1].trim().equals("null")) {
				    Command_0 command_0=new Command_0();
				    command_0.setNAME(name[1].trim());
				    command_0.setSOLARIUMID(res[0].trim());
				    // Labels before each colon are ignored, and values are taken strictly by
				    // position: min time, max time, step time, min price, step price, pre time,
				    // after time, then shopping cart.
				    String[] min_time=res[2].split(":");
				    command_0.setMINTIME(min_time[1].trim());
				    String[] max_time=res[3].split(":");
				    command_0.setMAXTIME(max_time[1].trim());
				    String[] steptime=res[4].split(":");
				    command_0.setSTEPTIME(steptime[1].trim());
				    String[] min_price=res[5].split(":");
				    command_0.setMINPRICE(min_price[1].trim());
				    String[] step_price=res[6].split(":");
				    command_0.setSTEPPRICE(step_price[1].trim());
				    String[] pre_time=res[7].split(":");
				    command_0.setPRETIME(pre_time[1].trim());
				    String[] after_time=res[8].split(":");
				    command_0.setAFTER_TIME(after_time[1].trim());
				    String[] sho_cart=res[9].split(":");
				    command_0.setSHOPPINGCART(sho_cart[1].trim());
				    // A repeated solarium id replaces the earlier entry.
				    command_0_hash.put(command_0.getSOLARIUMID(),command_0);
				    }
				}
			}
		return command_0_hash;

	}

}
