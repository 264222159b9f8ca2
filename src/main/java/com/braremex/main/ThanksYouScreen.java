/*
 * Shows the thank-you screen and records the current order's session for other screens to follow.
 * The constructor builds the components and fills the labels from the Command_0 held by Util. It
 * then starts a one-second Swing Timer that later replaces the frame with a fresh MainScreen.
 * Finally it stores a MassageTimer and a TimerCounter under the order's solarium id in Util's
 * shared tables, which OptionMassageGuiHandler reads to show the time left. setLayout must be
 * called separately to place the panel into the frame.
 */
package com.braremex.main;

import com.braremex.bean.Command_0;
import com.braremex.bean.TimerCounter;
import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class ThanksYouScreen {

	int count = 0;
	Timer timer;
	/**
	 * The current order, taken from Util at construction; its solarium id keys both shared-table
	 * entries.
	 */
	Command_0 command_0;
	MainScreen mainScreen;
	GroupLayout layout;
	/**
	 * initComponents must run first, because the code below writes into the labels it creates.
	 */
	public ThanksYouScreen(MainScreen mainScreen,GroupLayout layout) {
		this.layout = layout;
		this.mainScreen = mainScreen;
		initComponents();


		command_0 = Util.getUtilInstance().getCommand_0();
		// Concatenating with an empty string turns a null name into the text null rather than
		// throwing.
		jLabel2.setText(command_0.getNAME()+"");

		// Total session seconds are pre time plus Util's time plus after time, e.g. 120 + 900 + 60
		// = 1080. parseInt throws NumberFormatException on a non-numeric order value, ending the
		// constructor before either table is touched.
		int total_time  = Integer.parseInt(command_0.getPRETIME())+Util.getUtilInstance().getTime()+Integer.parseInt(command_0.getAFTER_TIME());
		if(ConfigPropertiesFile.DEBUG_MODE_ON){
			System.out.println("Order Type: "+command_0.getNAME());
			System.out.println("Pre Time: "+command_0.getPRETIME());
			System.out.println("Spa Time: "+Util.getUtilInstance().getTime());
			System.out.println("After Time: "+command_0.getAFTER_TIME());
			System.out.println("Total Spa Time: "+total_time);
		}


		//Thank you message Line 1
		String thanks_message1 = ContentPropertiesFile.Thanks_Message1;
		// String.replace substitutes every placeholder occurrence and throws NullPointerException
		// if the name is null.
		thanks_message1= thanks_message1.replace("$massage", command_0.getNAME());
		int time =  Util.getUtilInstance().getTime();
		int min,sec;
		// Util's time is split into zero-padded minutes and seconds, e.g. 900 gives 15:00 and 65
		// gives 01:05.
		min = time/60;
		sec = time%60;	
		String minSt = min+"";
		if(min<10){
			minSt = "0"+min;
		}
		String secSt = sec+"";
		if(sec<10){
			secSt = "0"+sec;
		}
		thanks_message1= thanks_message1.replace("$time", minSt+":"+secSt);
		jLabel3.setText(thanks_message1);



		//Thank you message Line 2
		String thanks_message2 = ContentPropertiesFile.Thanks_Message2;
		thanks_message2= thanks_message2.replace("$massage", command_0.getNAME());
		// The second line formats the order's pre time the same way, e.g. 120 gives 02:00.
		time= Integer.parseInt(command_0.getPRETIME());
		min = time/60;
		sec = time%60;	
		minSt = min+"";
		if(min<10){
			minSt = "0"+min;
		}
		secSt = sec+"";
		if(sec<10){
			secSt = "0"+sec;
		}
		thanks_message2= thanks_message2.replace("$time", minSt+":"+secSt);
		jLabel4.setText(thanks_message2);


		// The return timer starts here, so this screen's lifetime counts from construction, not
		// from setLayout.
		setTimer();
		//Set the massage screen details in system

		MassageTimer massageTimer = new MassageTimer(total_time, command_0.getSOLARIUMID(), Integer.parseInt(command_0.getPRETIME()),Integer.parseInt(command_0.getAFTER_TIME()));
		Hashtable massHash = Util.getUtilInstance().getMassageTimerHash();
		massHash.put(command_0.getSOLARIUMID(), massageTimer);


		// The counter records the current time as its start and the total in seconds;
		// OptionMassageGuiHandler subtracts elapsed seconds from it, so with 1080 and 100 seconds
		// gone it shows 16:20 Min.
		Hashtable startHash = Util.getUtilInstance().getStartTimeHash();
		TimerCounter timerCounter = new TimerCounter();
		timerCounter.setStartTime(System.currentTimeMillis());
		timerCounter.setTotalTime(total_time);
		startHash.put(command_0.getSOLARIUMID(), timerCounter);


	}





	/**
	 * Works like ServicePersonalScreen's countdown: when count equals THANKS_SCREEN_TIMEOUT_MS
	 * divided by 1000, it stops the timer, shows a new MainScreen and disposes this frame. A
	 * timeout under 1000 ms gives 0, which count never reaches.
	 */
	public void setTimer(){

		timer = new Timer(1000, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				count++;
				if(count==ConfigPropertiesFile.THANKS_SCREEN_TIMEOUT_MS/1000){
					timer.stop();
					MainScreen newMainScreen = new MainScreen();
					newMainScreen.setVisible(true);
					mainScreen.dispose();
				}

			}
		});
		timer.setRepeats(true);
		timer.start();
	}


	/**
	 * Installs jPanel1 as the frame's only content, pinned to the bottom-right with 75 pixels on
	 * the right and 94 below, then packs the frame.
	 */
	public void setLayout(){

		layout = new GroupLayout(mainScreen.getContentPane());
		mainScreen.getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(75, 75, 75))

				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(94, 94, 94))
				);
		mainScreen.pack();
	}
	private void initComponents() {

		jDialog1 = new JDialog();
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jLabel7 = new JLabel();
		jLabel4 = new JLabel();

		GroupLayout jDialog1Layout = new GroupLayout(jDialog1.getContentPane());
		jDialog1.getContentPane().setLayout(jDialog1Layout);
		jDialog1Layout.setHorizontalGroup(
				jDialog1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 400, Short.MAX_VALUE)
				);
		jDialog1Layout.setVerticalGroup(
				jDialog1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 300, Short.MAX_VALUE)
				);

		// jPanel1 is fixed at 800 by 1280, so pack gives the frame that size; the coloured jPanel2
		// card inside it is 786 by 768.
		jPanel1.setMaximumSize(new Dimension(800, 1280));
		jPanel1.setMinimumSize(new Dimension(800, 1280));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(800, 1280));

		jPanel2.setBackground(new Color(152, 63, 200));
		jPanel2.setPreferredSize(new Dimension(786, 768));

		jLabel1.setBackground(new Color(105, 135, 182));
		jLabel1.setFont(new Font("SansSerif", Font.BOLD, 40)); // NOI18N
		jLabel1.setForeground(Color.WHITE);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText(ContentPropertiesFile.Thanks_Message);
		jLabel1.setOpaque(true);

		// The constructor sets the text of jLabel2, jLabel3 and jLabel4; only jLabel1 and jLabel7
		// get their text here.
		jLabel2.setFont(new Font("SansSerif", Font.BOLD, 45)); // NOI18N
		jLabel2.setForeground(Color.WHITE);
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel3.setFont(new Font("SansSerif", Font.PLAIN, 45)); // NOI18N
		jLabel3.setForeground(Color.WHITE);
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel4.setFont(new Font("SansSerif", Font.PLAIN, 40)); // NOI18N
		jLabel4.setForeground(Color.WHITE);
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel7.setFont(new Font("SansSerif", Font.BOLD, 45)); // NOI18N
		jLabel7.setForeground(Color.WHITE);
		jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel7.setText("Ihr Studio Team");

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
				jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 766, Short.MAX_VALUE)
								.addComponent(jLabel3, GroupLayout.Alignment.TRAILING)
								.addComponent(jLabel4)
								.addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap())
				);
		jPanel2Layout.setVerticalGroup(
				jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addGap(96, 96, 96)
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addGap(61, 61, 61)
						.addComponent(jLabel2)
						.addGap(50, 50, 50)
						.addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(50, 50, 50)
						.addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(61, 61, 61)
						.addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(77, Short.MAX_VALUE))
				);

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// jPanel2 sits flush at the top-left corner of jPanel1, leaving at least 150 pixels to the
		// right and 730 below.
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(0, 0, 0)
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(150, Short.MAX_VALUE))
				);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(0, 0, 0)
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(730, Short.MAX_VALUE))
				);
	}


	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
	}                                        


	// Variables declaration - do not modify                     
	private JDialog jDialog1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel7;
	private JPanel jPanel1;
	private JPanel jPanel2;
	// End of variables declaration                   
}
