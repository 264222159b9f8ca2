/*
 * Shows a full-screen service-staff notice inside the shared MainScreen frame, then returns to a
 * fresh MainScreen when the user presses the image button or when a one-second Swing Timer has
 * ticked the configured number of times. The constructor builds the component tree and starts the
 * countdown at once. setLayout must be called separately to swap that tree into the frame's
 * content pane. Both exit paths stop the timer, show a new MainScreen and dispose the old frame.
 * The static main only chooses a look and feel.
 */
package com.braremex.main;

import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ServicePersonalScreen {

	/**
	 * The countdown starts here, at construction, so any time before setLayout is called already
	 * counts towards the timeout.
	 */
	public ServicePersonalScreen(MainScreen mainScreen,GroupLayout layout) {
		this.layout = layout;
		this.mainScreen = mainScreen;
		initComponents();
		setTimer();
	}

	MainScreen mainScreen;
	/**
	 * setLayout replaces this with a new layout for the frame's content pane, so the value passed
	 * in is not the one that ends up in use.
	 */
	GroupLayout layout;

	/**
	 * Ticks since setTimer started; only the timer's listener reads it.
	 */
	int count = 0;
	Timer timer;
	/**
	 * Each tick runs on the Swing event thread and adds one to count. The exit fires when count
	 * equals the timeout in milliseconds divided by 1000, e.g. 30000 gives 30 ticks, about 30
	 * seconds. Because the test is an equality and the timer is stopped at that point, it fires
	 * once. A timeout below 1000 gives 0, which count, starting at 1, never equals.
	 */
	public void setTimer(){

		timer = new Timer(1000, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				count++;
				if(count==ConfigPropertiesFile.TIMEOUT_ERROR_SCREEN/1000){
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
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel5 = new JLabel();
		jButton1 = new JButton();

		// Fixing jPanel1 at 800 by 1280 makes pack size the frame to that portrait area.
		jPanel1.setMaximumSize(new Dimension(800, 1280));
		jPanel1.setMinimumSize(new Dimension(800, 1280));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(800, 1280));

		// jPanel2 is the coloured 786 by 768 card that holds the texts and the button.
		jPanel2.setBackground(new Color(152, 63, 200));
		jPanel2.setPreferredSize(new Dimension(786, 768));

		jLabel1.setBackground(new Color(105, 135, 182));
		jLabel1.setFont(new Font("SansSerif", Font.BOLD, 48)); // NOI18N
		jLabel1.setForeground(Color.WHITE);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText(ContentPropertiesFile.Service_staff);
		jLabel1.setOpaque(true);

		jLabel2.setFont(new Font("SansSerif", Font.PLAIN, 45)); // NOI18N
		jLabel2.setForeground(Color.WHITE);
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText(ContentPropertiesFile.Service_content);

		jLabel5.setFont(new Font("SansSerif", Font.BOLD, 45)); // NOI18N
		jLabel5.setForeground(Color.WHITE);
		jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel5.setText(ContentPropertiesFile.Studio_team);

		// The image path is resolved against the working directory; the catch covers only the URL
		// conversion and prints its trace only in debug mode.
		try {
			URL imgURL = new File("./images/3.png").toURI().toURL();
			jButton1.setIcon(new ImageIcon(imgURL)); // NOI18N
		} catch (MalformedURLException e) {
			if(ConfigPropertiesFile.DEBUG_MODE_ON)
				e.printStackTrace();
		}
		jButton1.setOpaque(false);
		jButton1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		// Horizontally, the button is pushed to the right edge at a fixed 75 pixels, while the
		// three labels stretch between the standard container gaps.
		jPanel2Layout.setHorizontalGroup(
				jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
						.addGap(0, 0, Short.MAX_VALUE)
						.addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
						.addGroup(jPanel2Layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jLabel5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jLabel2, GroupLayout.Alignment.TRAILING)
										.addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 766, Short.MAX_VALUE))
										.addContainerGap())
				);
		// Vertically: 96 pixels of top space, the 100-pixel title, 61 pixels, the content label
		// that starts at 327 and takes any extra height, 45 pixels, the team label, then the
		// button.
		jPanel2Layout.setVerticalGroup(
				jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addGap(96, 96, 96)
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addGap(61, 61, 61)
						.addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 327, Short.MAX_VALUE)
						.addGap(45, 45, 45)
						.addComponent(jLabel5)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)));

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// jPanel2 sits 5 pixels in from the top-left corner of jPanel1, and trailing gaps of at
		// least 150 pixels across and 730 down take up the rest.
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(5, 5, 5)
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(150, Short.MAX_VALUE))
				);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(5, 5, 5)
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(730, Short.MAX_VALUE))
				);

	}



	/**
	 * Rebuilds the frame's content-pane layout around jPanel1 alone, overwriting the layout field,
	 * and packs the frame to jPanel1's preferred size.
	 */
	public void setLayout(){

		layout = new GroupLayout(mainScreen.getContentPane());
		mainScreen.getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)

				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);
		mainScreen.pack();
	}
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

		// Button clicks and timer ticks both run on the Swing event thread, so no tick can slip in
		// between disposing the frame and stopping the timer.
		mainScreen.dispose();
		timer.stop();
		MainScreen newMainScreen = new MainScreen();
		newMainScreen.setVisible(true);

	}

	// Variables declaration - do not modify

	private JButton jButton1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel5;
	private JPanel jPanel1;
	private JPanel jPanel2;
	/**
	 * Installs the Nimbus look and feel only when it is available, and builds no screen; each
	 * failure is logged and the default look and feel stays.
	 */
	public static void main(String args[]) {
		/* Set the Nimbus look and feel */
		/* If Nimbus is not available, stay with the default look and feel. */
		try {
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(ServicePersonalScreen.class.getName()).log(Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			Logger.getLogger(ServicePersonalScreen.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(ServicePersonalScreen.class.getName()).log(Level.SEVERE, null, ex);
		} catch (UnsupportedLookAndFeelException ex) {
			Logger.getLogger(ServicePersonalScreen.class.getName()).log(Level.SEVERE, null, ex);
		}

	}
}
