/*
 * Asks about one RFID tag at one solarium and parses the ';'-separated reply into a Command_1. The
 * request is sent as "CMD:1", or CommandPropertiesFile.Command_1 is used in demo mode.
 * sendCommand_1 only builds the request and returns the raw reply; get_command1 chooses the source
 * and does the parsing.
 */
package com.syvetro.handler;

import com.braremex.bean.Command_1;
import com.braremex.clients.DateClient;
import com.braremex.properties.CommandPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;

public class Command_1_handler {
	public int noOfLabel=0;
	  public static String massageRoomName2_1;
	  public static String massageRoomName2_2;
	  String[] parts2;

	  
  public static void main(String[] args) {

	  }
  public String sendCommand_1(String rfid_tag, String solarium_id) {
	    
	    if(ConfigPropertiesFile.DEBUG_MODE_ON) {
	    	System.out.println(ConfigPropertiesFile.SERVER_ADDRESS+","+ConfigPropertiesFile.PORT+", CMD:1;ID:"+rfid_tag+";SOLARIUMID:"+solarium_id+"; ,"+ConfigPropertiesFile.TIMEOUT_MS);
    }

     // The reply is passed back unchanged, even when it is null; being non-null only decides
     // whether it is logged.
     String response=DateClient.SocketInterface(ConfigPropertiesFile.SERVER_ADDRESS, ConfigPropertiesFile.PORT, "CMD:1;ID:"+rfid_tag+";SOLARIUMID:"+solarium_id+";", ConfigPropertiesFile.TIMEOUT_MS);
 	  	if(response!=null) {
	  	if(ConfigPropertiesFile.DEBUG_MODE_ON) {
	  		System.out.println(response);
		  }
	  	}
		return response;
  
		  
	  }
  public Command_1 get_command1(String rfid_tag, String solarium_id) {
	   String command1=null;
	   Command_1 c1=null;
	  // The outer catch swallows any Throwable without a trace, so this method returns normally
	  // and callers see failure only as null or unset fields.
	  try {
	  
	  try {
		   if(ConfigPropertiesFile.DEMO_MODE){
			    if(ConfigPropertiesFile.DEBUG_MODE_ON) {
			    	System.out.println(ConfigPropertiesFile.SERVER_ADDRESS+","+ConfigPropertiesFile.PORT+", CMD:1;ID:"+rfid_tag+";SOLARIUMID:"+solarium_id+"; ,"+ConfigPropertiesFile.TIMEOUT_MS);
		    }
		    command1=CommandPropertiesFile.Command_1;
		     }				   else {
			     command1=sendCommand_1(rfid_tag,solarium_id);
			     if(ConfigPropertiesFile.DEBUG_MODE_ON) {
				    System.out.println("Command 1 Info: "+command1);
			     }
						}				
		   // A null reply yields null. data[0] is ignored, and data[1] holds the status after its
		   // colon.
		   if(command1!=null) {
			   c1=new Command_1();
			   String data[]=command1.split(";");
			   String status[]=data[1].split(":");
			   // Only an "OK" status fills the other fields. Name, credit, solarium id and show
			   // price are read by position from parts 2 to 5, and any other status sets just
			   // STATUS.
			   if(status[1].trim().equals("OK")) {
				   c1.setSTATUS(status[1].trim());
				   String name[]=data[2].split(":");
				   c1.setNAME(name[1].trim());
				   String credit[]=data[3].split(":");
				   c1.setCREDIT(credit[1].trim());
				   String sol_id[]=data[4].split(":");
				   c1.setSOLARIUMID(sol_id[1].trim());
				   String sho_price[]=data[5].split(":");
				   c1.setSHOWPRICE(sho_price[1].trim());
				   
			   }else {
				   c1.setSTATUS(status[1].trim());
			   }
					   
		   }	
		   
		   
		   }
		   catch(Exception e) {
// If a malformed reply throws part-way, the Command_1 already created is returned with only the
// setters that ran; the stack trace prints only in debug mode.
if(ConfigPropertiesFile.DEBUG_MODE_ON) {
	e.printStackTrace();
}		      
		   }
	  }catch(Throwable e) {
		  
	  }
	return c1;
	  }

}
