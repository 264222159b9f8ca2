package com.braremex.main;

import com.braremex.properties.ConfigPropertiesFile;

import javax.swing.JRootPane;

/**
 * The kiosk's window. Each screen lays its panel into it; going home opens a fresh MainScreen,
 * which starts on the home screen.
 */
public class MainScreen extends javax.swing.JFrame {

	BrareMexMainFrame brareMexMainFrame;

	public MainScreen() {
		// As in OptionScreen, undecorating has to happen before the frame becomes displayable.
		if (ConfigPropertiesFile.FULLSCREEN_MODE) {
			setUndecorated(true);
			getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		}
		// Closing the window ends the program.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		brareMexMainFrame = new BrareMexMainFrame(this, null);
		brareMexMainFrame.setLayout();
		if (ConfigPropertiesFile.FULLSCREEN_MODE)
			setExtendedState(MAXIMIZED_BOTH);
	}

	/**
	 * A window closed while it still shows the home screen would leave its clock ticking.
	 */
	@Override
	public void dispose() {
		brareMexMainFrame.timer.stop();
		super.dispose();
	}

	/**
	 * The program's start: selects Nimbus as BrareMexMainFrame.main does, then opens the window on
	 * the event thread.
	 */
	public static void main(String args[]) {
		BrareMexMainFrame.main(args);
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new MainScreen().setVisible(true);
			}
		});
	}

}
