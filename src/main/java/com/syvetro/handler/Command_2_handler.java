/*
 * Reduces a "CMD:2" exchange to a Command_2 holding only its status. The request carries an RFID
 * tag, solarium id, time and price, or CommandPropertiesFile.Command_2 is used in demo mode.
 * sendCommand_2 returns the raw reply, and get_command2 picks the source and parses it.
 */
package com.syvetro.handler;

import com.braremex.bean.Command_2;
import com.braremex.clients.DateClient;
import com.braremex.properties.CommandPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;

public class Command_2_handler {
public int noOfLabel=0;
  public static String massageRoomName2_1;
  public static String massageRoomName2_2;
  String[] parts2;

  
public static void main(String[] args) {

  }
public String sendCommand_2(String rfid_tag, String solarium_id,String time,String price) {
  
   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
      System.out.println(ConfigPropertiesFile.SERVER_ADDRESS+", "+ConfigPropertiesFile.PORT+" ,"+"CMD:2;ID:"+rfid_tag+";SOLARIUMID:"+solarium_id+";TIME:"+time+";CREDIT:"+price+"; ,"+ConfigPropertiesFile.TIMEOUT_MS);
  }

   // The price argument is sent under the CREDIT key, and the reply is returned as is, even when
   // it is null.
   String response=DateClient.SocketInterface(ConfigPropertiesFile.SERVER_ADDRESS, ConfigPropertiesFile.PORT, "CMD:2;ID:"+rfid_tag+";SOLARIUMID:"+solarium_id+";TIME:"+time+";CREDIT:"+price+";", ConfigPropertiesFile.TIMEOUT_MS);
 	  	         if(response!=null) {
	  	if(ConfigPropertiesFile.DEBUG_MODE_ON) {
	  System.out.println(response);
	  }
	  	} 	
return response;
  }
public Command_2 get_command2(String rfid_tag, String solarium_id,String time,String price) {
   String command2=null;
   Command_2 c2=null;
  try {
  try {
	   // In demo mode the arguments appear only in the debug print and are never sent.
	   if(ConfigPropertiesFile.DEMO_MODE){
		   if(ConfigPropertiesFile.DEBUG_MODE_ON) {
			   System.out.println(ConfigPropertiesFile.SERVER_ADDRESS+" "+ConfigPropertiesFile.PORT+" "+"CMD:2;ID:"+rfid_tag+";SOLARIUMID:"+solarium_id+";TIME:"+time+";CREDIT:"+price+";"+ConfigPropertiesFile.TIMEOUT_MS);
		   }
		   command2=CommandPropertiesFile.Command_2;
		     }				   else {
		     command2=sendCommand_2(rfid_tag, solarium_id,time,price);
			 }				
	   if(command2!=null) {
		   c2=new Command_2();
		   // Only the value after the colon in the second ';' part is kept, so "X;STATUS:OK;"
		   // gives status "OK". A null reply returns null.
		   String data[]=command2.split(";");
		   String status[]=data[1].split(":");
		   c2.setSTATUS(status[1].trim());
				   
	   }	
	   }
	   catch(Exception e) {
// A reply too short to parse leaves c2 created without a status. The outer catch swallows any
// Throwable, so null or an unset status are the only failure signals.
if(ConfigPropertiesFile.DEBUG_MODE_ON) {
e.printStackTrace();
}		      
	   }
  }catch(Throwable e) {
	  
  }
return c2;
  }

}
