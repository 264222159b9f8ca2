/*
 * Shows the time left on a running session for one solarium, using the TimerCounter stored under
 * its id in Util's start-time table.
 */
package com.braremex.main;

import com.braremex.bean.Command_0;
import com.braremex.bean.TimerCounter;

import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OptionMassageGuiHandler {




	JPanel jPanel1;
	JButton jButton1;
	JLabel jLabel1;
	Command_0 command_0;
	JButton jbButton1;


	public OptionMassageGuiHandler(JPanel jPanel1,JButton jButton1,JLabel jLabel1, Command_0 command_0 ,JButton jbButton1){



		this.jPanel1 = jPanel1;
		this.jButton1 = jButton1;
		this.jLabel1 = jLabel1;
		this.jbButton1 = jbButton1;

		Hashtable<String, TimerCounter> startTimerHash = Util.getUtilInstance().getStartTimeHash();
		TimerCounter timerCounter = startTimerHash.get(command_0.getSOLARIUMID());

		// No counter means no session was started for this solarium, so the widgets are left
		// untouched.
		if(timerCounter==null){
			return;
		}
		long startTime = timerCounter.getStartTime();
		long currentTime = System.currentTimeMillis();
		long diff = currentTime-startTime;
		int diff_sec = (int) diff/1000;
		int totalTime = timerCounter.getTotalTime();
		int remaining = totalTime- diff_sec;

		// Once elapsed seconds reach the total, the countdown panel is hidden and the other button
		// is shown instead.
		if(remaining<=0){
			jPanel1.setVisible(false);
			jbButton1.setVisible(true);
		}
		else{


			// Splits the remaining seconds into zero-padded minutes and seconds, e.g. 125 becomes
			// 02:05 Min.
			int sec = 0;
			int min = 0;
			sec = remaining%60;
			String secSt = sec+"";
			if(sec<10){
				secSt = "0"+sec;
			}
			min = remaining/60;
			String minSt = min+"";
			if(min<10){
				minSt = "0"+min;
			}
			jLabel1.setText(minSt+":"+secSt+" Min");
		}
	}





}
