/*
 * Shows a loading popup while a SwingWorker calls Command_0_handler.getCommand0 off the event
 * dispatch thread, then switches the window to the next screen. A non-empty result is stored in
 * the Util singleton and leads to OptionScreen; a null or empty one leads to
 * ServicePersonalScreen. The worker starts in the constructor, while the caller must still call
 * setLayout to put the popup into the window. The popup's button goes back to the home panel and
 * replaces the window with a new MainScreen.
 */
package com.braremex.main;

import com.braremex.properties.ColorPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;
import com.syvetro.handler.Command_0_handler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;


public class LoadingMainScreen {

	int count = 0;
	/**
	 * Written in done() on the event dispatch thread once the background call has returned.
	 */
	Hashtable command_0_res;
	MainScreen mainScreen;
	GroupLayout layout;
	private JButton jButton1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JPanel jPanel1;
	private JPanel jPanel2;


	/**
	 * When built from an event handler, as BrareMexMainFrame does, done() cannot run until the
	 * caller's setLayout() has returned.
	 */
	public LoadingMainScreen(MainScreen mainScreen, GroupLayout layout) {
		this.layout = layout;
		this.mainScreen = mainScreen;
		initComponents();
		startWork();
	}

	/**
	 * doInBackground runs on a worker thread and must not touch components; done runs afterwards
	 * on the event dispatch thread and performs the screen switch.
	 */
	public void startWork() {
		SwingWorker<Hashtable, Void> worker = new SwingWorker<Hashtable, Void>() {
			@Override
			public Hashtable doInBackground() {
				Hashtable command0_has;
				Command_0_handler command_0_handler = new Command_0_handler();
				command0_has = command_0_handler.getCommand0(mainScreen, layout);
				// Only a non-null, non-empty result is stored in the Util singleton; a null or
				// empty one leaves it as it was.
				if (command0_has != null && command0_has.size() > 0)
					Util.getUtilInstance().setCommand_0_hash(command0_has);
				return command0_has;
			}
			@Override
			public void done() {

				try {
					// get returns the value from doInBackground, or throws ExecutionException
					// wrapping whatever it threw; in that case the trace is printed and the
					// loading popup stays in the window.
					command_0_res = get();
					if(ConfigPropertiesFile.DEBUG_MODE_ON)
					System.out.println("Returned Command 0: " + command_0_res);
					if (command_0_res != null && command_0_res.size() > 0) {
						// The popup is hidden before the next screen lays itself into the same
						// content pane, so the two do not show at once.
						jPanel1.setVisible(false);
						OptionScreen optionScreen = new OptionScreen(mainScreen, layout);
						optionScreen.setLayout();
					} else {
						jPanel1.setVisible(false);
						ServicePersonalScreen servicePersonalScreen = new ServicePersonalScreen(mainScreen, layout);
						servicePersonalScreen.setLayout();
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				} catch (ExecutionException ex) {
					ex.printStackTrace();
				}

			}
		};
		worker.execute();
	}

	private void initComponents() {

		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jLabel1 = new JLabel();
		jButton1 = new JButton();
		jLabel2 = new JLabel();

		// Fixed at 800 by 1280 and transparent, so the popup is drawn over an otherwise
		// see-through full-height area.
		jPanel1.setMaximumSize(new Dimension(800, 1280));
		jPanel1.setMinimumSize(new Dimension(800, 1280));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(800, 1280));

		Color color = Color.decode(ColorPropertiesFile.Popup_BG_Color);
		jPanel2.setBackground(color);
		jPanel2.setPreferredSize(new Dimension(786, 768));

		jLabel1.setFont(new Font("SansSerif", Font.BOLD, 45));
		color = Color.decode(ColorPropertiesFile.Popup_Text_Color);
		jLabel1.setForeground(color);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText(ContentPropertiesFile.Loading);
		
		try {
			URL imgURL = new File("./images/3.png").toURI().toURL();
			jButton1.setIcon(new ImageIcon(imgURL));
		} catch (MalformedURLException e) {
			if(ConfigPropertiesFile.DEBUG_MODE_ON)
				e.printStackTrace();
		}
		jButton1.setOpaque(false);
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		
		try {
			// Same relative-path loading as the other icons; a malformed URL only leaves the label
			// without its animated image.
			URL imgURL = new File("./images/refresh.gif").toURI().toURL();
			jLabel2.setIcon(new ImageIcon(imgURL));
		} catch (MalformedURLException e) {
			if(ConfigPropertiesFile.DEBUG_MODE_ON)
				e.printStackTrace();
		}

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		// The text spans the popup width, the button sits at its right edge at 75 pixels, and the
		// animated image is indented 154 at a fixed 453.
		jPanel2Layout.setHorizontalGroup(
				jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
								.addGroup(jPanel2Layout.createSequentialGroup()
										.addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 766, Short.MAX_VALUE)
										.addContainerGap())
										.addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
												.addGap(0, 0, Short.MAX_VALUE)
												.addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)))
				)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addGap(154, 154, 154)
						.addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 453, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE))
				);
		jPanel2Layout.setVerticalGroup(
				jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addGap(212, 212, 212)
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
						.addGap(42, 42, 42)
						.addComponent(jLabel2)
						.addPreferredGap(ComponentPlacement.RELATED, 100, Short.MAX_VALUE)
						
						.addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
				);

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// The popup sits at the left edge of jPanel1 with a gap preferring 150 to its right.
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(0, 0, 0)
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(150, Short.MAX_VALUE))
				);
		// Below the popup a gap preferring 880 fills out the rest of the panel's height.
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 880, Short.MAX_VALUE))
				);
	}                        

	public void setLayout () {
		// Replaces the previous layout manager; the caller hides the previous panel before this
		// runs.
		layout = new GroupLayout(mainScreen.getContentPane());
		mainScreen.getContentPane().setLayout(layout);
		
		// The panel is pushed to the right by a flexible leading gap and kept at its preferred 800
		// width.
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(8, 8, 8)
						.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		// pack resizes the window to the preferred sizes set above.
		mainScreen.pack();

	}

	/**
	 * Lays a new BrareMexMainFrame into the current window, then shows a fresh MainScreen and
	 * disposes the current one, together with the clock of the home panel laid into it.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {                                       
		jPanel1.setVisible(false);
		// The home panel's setLayout replaces the content pane layout and resets the current
		// window's size before the new window is shown.
		BrareMexMainFrame mainFrame = new  BrareMexMainFrame(mainScreen,layout);
		mainFrame.setLayout();
		MainScreen newMainScreen = new MainScreen();
		newMainScreen.setVisible(true);
		this.mainScreen.dispose();
		mainFrame.timer.stop();
	}                                      

	public static void main(String args[]) {
		try {
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(LoadingMainScreen.class.getName()).log(Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			Logger.getLogger(LoadingMainScreen.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(LoadingMainScreen.class.getName()).log(Level.SEVERE, null, ex);
		} catch (javax.swing.UnsupportedLookAndFeelException ex) {
			Logger.getLogger(LoadingMainScreen.class.getName()).log(Level.SEVERE, null, ex);
		}


	}


}
