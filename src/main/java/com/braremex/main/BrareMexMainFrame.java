/*
 * Builds and runs the home panel of an 800 by 1280 window: a message, a large clock with an
 * optional AM/PM label, a weekday label, a full date label and one image button. Colours, texts,
 * the clock mode and the date pattern come from static fields of the properties classes, and
 * weekday and month names pass through the lookup tables in ContentPropertiesFile before display.
 * A Swing timer drives actionPerformed, which rewrites the clock on each tick and refreshes the
 * weekday and date labels when the clock reads midnight. setLayout must run after construction to
 * put the panel into the MainScreen content pane, and the button stops the timer and hands the
 * window to the loading screen.
 */
package com.braremex.main;

import com.braremex.properties.ColorPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.Timer;


/**
 * Acts both as the builder of the home panel and as the listener of its own timer, so every tick
 * arrives in actionPerformed below.
 */
public class BrareMexMainFrame  implements ActionListener{
	
	/**
	 * Fires every millisecond with this object as listener, so ticks run on the event dispatch
	 * thread; it is public so LoadingMainScreen can stop it from outside.
	 */
	public Timer timer= new Timer(1, this);
	/**
	 * Shared by actionPerformed, showFullDay and showDay, each of which assigns its own formatter
	 * before use, so no state carries from one call to the next.
	 */
	DateFormat dateFormat;
	DateFormat dateFormat1;
	Properties prop = new Properties();
	InputStream input = null;
	 private JButton button;
	 private JLabel dayObj;
	 private JLabel fullDayObj;
	 /**
	  * The window this panel is laid into; the same instance is handed on to the loading screen
	  * when the button is pressed.
	  */
	 MainScreen mainScreen;
	 /**
	  * Replaced by a new GroupLayout in setLayout, so the value passed to the constructor is only
	  * kept until then.
	  */
	 GroupLayout layout;
	 private JPanel jPanel1;
	 private JLabel lblMassage;
	 private JLabel timeAmPmObj;
	 private JLabel timeObj;

	    public BrareMexMainFrame(MainScreen mainScreen,GroupLayout layout) {
	    	this.layout = layout;
	    	this.mainScreen = mainScreen;
	        // Must come first, because the lines below touch jPanel1, which only exists once
	        // initComponents has run.
	        initComponents();
	        // A fully transparent colour together with setOpaque(false) lets whatever lies behind
	        // the panel show through instead of a painted background.
	        jPanel1.setBackground(new java.awt.Color(0, 0, 0, 0));
	    	jPanel1.setOpaque(false);
	    	// The time label stays empty until the first tick; the weekday and date labels are
	    	// filled at once below, since ticks only refresh them at midnight.
	    	timer.start();
			showDay();
			showFullDay();
	}
	                private void initComponents() {

	                        jPanel1 = new JPanel();
	                        lblMassage = new JLabel();
	                        timeObj = new JLabel();
	                        timeAmPmObj = new JLabel();
	                        dayObj = new JLabel();
	                        fullDayObj = new JLabel();
	                        button = new JButton();

	                        // Matches the 800 by 1280 size the other screens give their top
	                        // panels, so pack in setLayout sizes the window around it.
	                        jPanel1.setPreferredSize(new Dimension(800, 1280));

	                        lblMassage.setFont(new Font("SansSerif", Font.BOLD, 125));
	                        // Color.decode parses a string such as a hash sign followed by six hex
	                        // digits and throws NumberFormatException for a malformed value, which
	                        // would abort construction.
	                        Color color = Color.decode(ColorPropertiesFile.Massage_Color);
	                        lblMassage.setForeground(color);
	                        lblMassage.setHorizontalAlignment(SwingConstants.CENTER);
	                        lblMassage.setText(ContentPropertiesFile.MASSAGE);

	                        // No text is set here; actionPerformed supplies it on the first timer
	                        // tick.
	                        timeObj.setFont(new Font("SansSerif", Font.PLAIN, 170));
	                        color = Color.decode(ColorPropertiesFile.Time_Text_Color);
	                        timeObj.setForeground(color);
	                        timeObj.setHorizontalAlignment(SwingConstants.CENTER);
	                        

	                        timeAmPmObj.setFont(new Font("SansSerif", Font.PLAIN, 55));
	                        color = Color.decode(ColorPropertiesFile.Time_Text_Color);
	                        timeAmPmObj.setForeground(color);
	                        timeAmPmObj.setHorizontalAlignment(SwingConstants.CENTER);

	                        color = Color.decode(ColorPropertiesFile.Day_BG_Color);
	                        dayObj.setBackground(color);
	                        dayObj.setFont(new Font("SansSerif", Font.PLAIN, 50));
	                        color = Color.decode(ColorPropertiesFile.Day_Text_Color);
	                        dayObj.setForeground(color);
	                        dayObj.setHorizontalAlignment(SwingConstants.CENTER);
	                        
	                        dayObj.setMaximumSize(new Dimension(257, 68));
	                        dayObj.setMinimumSize(new Dimension(257, 68));
	                        // Needed for the background colour set above to be painted; JLabel is
	                        // transparent by default.
	                        dayObj.setOpaque(true);

	                        fullDayObj.setFont(new Font("SansSerif", Font.PLAIN, 80));
	                        color = Color.decode(ColorPropertiesFile.Date_Text_Color);
	                        fullDayObj.setForeground(color);
	                        fullDayObj.setHorizontalAlignment(SwingConstants.CENTER);
	                        

	                        
	                        try {
	                			// The path is relative to the process working directory; building
	                			// the URL does not check that the file exists, and a
	                			// MalformedURLException only leaves the button without an icon.
	                			URL imgURL = new File("./images/10.png").toURI().toURL();
	                			button.setIcon(new ImageIcon(imgURL));
	                		} catch (MalformedURLException e) {
	                			if(ConfigPropertiesFile.DEBUG_MODE_ON)
	                				e.printStackTrace();
	                		}
	                        // Together with setOpaque(false) this leaves only the icon visible,
	                        // with no button face drawn behind it.
	                        button.setContentAreaFilled(false);
	                        button.setOpaque(false);
	                        
	                        button.addActionListener(new java.awt.event.ActionListener() {
	                            public void actionPerformed(ActionEvent evt) {
	                                buttonActionPerformed(evt);
	                            }
	                        });

	                        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
	                        jPanel1.setLayout(jPanel1Layout);
	                        // Horizontally the message spans the full width, the date label is
	                        // fixed at 800, the weekday label is indented 200 at a fixed 400, the
	                        // clock is indented 100 and up to 600 wide with the 128 wide AM/PM
	                        // label to its right, and the button sits at the right with 244 pixels
	                        // after it.
	                        jPanel1Layout.setHorizontalGroup(
	                            jPanel1Layout.createParallelGroup(Alignment.LEADING)
	                            .addGroup(jPanel1Layout.createSequentialGroup()
	                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
	                                    .addComponent(lblMassage, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	                                    .addGroup(jPanel1Layout.createSequentialGroup()
	                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
	                                            .addGroup(jPanel1Layout.createSequentialGroup()
	                                                .addComponent(fullDayObj, GroupLayout.PREFERRED_SIZE, 800, GroupLayout.PREFERRED_SIZE))
	                                            .addGroup(jPanel1Layout.createSequentialGroup()
	                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
	                                                    .addGroup(jPanel1Layout.createSequentialGroup()
	                                                        .addGap(200, 200, 200)
	                                                        .addComponent(dayObj, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
	                                                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	                                                    .addGroup(jPanel1Layout.createSequentialGroup()
	                                                        .addGap(100, 100, 100)
	                                                        .addComponent(timeObj, GroupLayout.DEFAULT_SIZE, 600, GroupLayout.PREFERRED_SIZE)
	                                                        .addPreferredGap(ComponentPlacement.RELATED)))
	                                                .addComponent(timeAmPmObj, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)))
	                                        .addGap(0, 118, Short.MAX_VALUE)))
	                                .addContainerGap())
	                            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
	                                .addGap(0, 0, Short.MAX_VALUE)
	                                .addComponent(button)
	                                .addGap(244, 244, 244))
	                        );
	                        // Vertically, from the top: a stretchable gap preferring 122, the
	                        // message 139 tall, 53, the clock row with both labels bottom-aligned,
	                        // a stretchable gap preferring 370, the weekday 64 tall, 75, the date
	                        // 154 tall, 18, the button, then 41.
	                        jPanel1Layout.setVerticalGroup(
	                            jPanel1Layout.createParallelGroup(Alignment.LEADING)
	                            .addGroup(jPanel1Layout.createSequentialGroup()
	                                .addContainerGap(122, Short.MAX_VALUE)
	                                .addComponent(lblMassage, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
	                                .addGap(53, 53, 53)
	                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
	                                    .addComponent(timeObj, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
	                                    .addComponent(timeAmPmObj, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
	                                .addPreferredGap(ComponentPlacement.RELATED, 370, Short.MAX_VALUE)
	                                .addComponent(dayObj, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
	                                .addGap(75, 75, 75)
	                                .addComponent(fullDayObj, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
	                                .addGap(18, 18, 18)
	                                .addComponent(button)
	                                .addGap(41, 41, 41))
	                        );
	                        
	                }
	              
	                
		    public void setLayout () {
		    	// Clears whatever screen was previously in the content pane so only jPanel1 is
		    	// attached to the new layout.
		    	mainScreen.getContentPane().removeAll();
		    	layout = new GroupLayout(mainScreen.getContentPane());
		    	mainScreen.getContentPane().setLayout(layout);
				 // The panel prefers 815 pixels wide and may grow without limit, so it fills the
				 // frame in both directions.
				 layout.setHorizontalGroup(
					        layout.createParallelGroup(Alignment.LEADING)
					            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 815, Short.MAX_VALUE)
					    );
				layout.setVerticalGroup(
						    layout.createParallelGroup(Alignment.LEADING)
						        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						);
				mainScreen.getContentPane().repaint();
				mainScreen.validate();
				// pack sizes the window from the preferred sizes set above, before the nudge below
				// forces a fresh layout.
				mainScreen.pack();
				
				if(ConfigPropertiesFile.ALWAYS_ON_TOP)
					mainScreen.setAlwaysOnTop(true);
				// Shrink the frame by one pixel and restore it to force a fresh layout pass
				Dimension size = mainScreen.getSize();
				// Read before the resize, because calling setSize can take the frame out of the
				// maximized state.
				Boolean maximized = mainScreen.getExtendedState() == JFrame.MAXIMIZED_BOTH;
				mainScreen.setSize(new Dimension(size.width - 1, size.height - 1));
				// A maximized frame is put back by re-asserting MAXIMIZED_BOTH rather than by
				// writing the old size back.
				if(maximized) {
					mainScreen.setExtendedState(JFrame.MAXIMIZED_BOTH);
				} else {
					mainScreen.setSize(size);
				}
		    }

	            
	    /**
	     * The LoadingMainScreen constructor starts its background work at once. setLayout then
	     * swaps its panel into this window. The clock stops with the home screen it belongs to.
	     */
	    private void buttonActionPerformed(ActionEvent evt) {                                       
	        // Stopped before the panel is hidden, so no further tick updates labels that are
	        // leaving the window.
	        timer.stop();
	        jPanel1.setVisible(false);
	        LoadingMainScreen loadingMainScreen = new  LoadingMainScreen(mainScreen,layout);
	        loadingMainScreen.setLayout();
	    }                                      

	    /**
	     * Only installs the Nimbus look and feel when it is among the installed ones; no window is
	     * created or shown here.
	     */
	    public static void main(String args[]) {
	        try {
	            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
	                if ("Nimbus".equals(info.getName())) {
	                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
	                    break;
	                }
	            }
	        } catch (ClassNotFoundException ex) {
	            Logger.getLogger(BrareMexMainFrame.class.getName()).log(Level.SEVERE, null, ex);
	        } catch (InstantiationException ex) {
	            Logger.getLogger(BrareMexMainFrame.class.getName()).log(Level.SEVERE, null, ex);
	        } catch (IllegalAccessException ex) {
	            Logger.getLogger(BrareMexMainFrame.class.getName()).log(Level.SEVERE, null, ex);
	        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
	            Logger.getLogger(BrareMexMainFrame.class.getName()).log(Level.SEVERE, null, ex);
	        }

	       
	    }

		/**
		 * Timer callback: formats the current time on every tick and replaces the clock text.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			String sa;
			// A TIME_FORMAT of 12 shows a 12-hour clock with a separate marker label; any other
			// value gives a 24-hour clock and hides that label.
			if(ConfigPropertiesFile.TIME_FORMAT == 12) {
				dateFormat = new SimpleDateFormat("hh:mm a");
				Date date = new Date();
				sa = dateFormat.format(date);
				// Splits on whitespace, so "07:45 PM" becomes ["07:45", "PM"]: the digits go to
				// the large label and the marker to the small one.
				String divf[] = sa.split("\\s");
				timeObj.setText(divf[0]);
				timeAmPmObj.setText(divf[1]);
				// Every tick during the midnight minute matches, so the weekday and date labels
				// are refreshed repeatedly through that minute rather than once.
				if(sa.equals("12:00 AM")) {
					showDay();
					showFullDay();
				}
			}else {
				dateFormat = new SimpleDateFormat("HH:mm");
				Date date = new Date();
				sa = dateFormat.format(date);
				timeObj.setText(sa);
				// Hidden again on every tick; nothing in this class makes the label visible
				// afterwards.
				timeAmPmObj.setVisible(false);
				if(sa.equals("00:00")) {
					showDay();
					showFullDay();
				}
			}
			
			
			
		}
		
		/**
		 * Formats today with the configured pattern and swaps the month name for its entry in
		 * monthHash before showing it.
		 */
		public void showFullDay() {
			dateFormat = new SimpleDateFormat(ConfigPropertiesFile.DATE_FORMAT);
			Date date = new Date();
			String sa = dateFormat.format(date);
			if(ConfigPropertiesFile.DEBUG_MODE_ON) System.err.println("sa"+sa);
			// Both of the first two patterns put the month name in the middle of three
			// space-separated parts, so index 1 is looked up and parts 0 and 2 are kept in place.
			if (ConfigPropertiesFile.DATE_FORMAT.equals("dd MMMM yyyy")) {
				String[] datSp = sa.split(" ");
				String s2 = ContentPropertiesFile.monthHash.get(datSp[1]);
				String finalDate = datSp[0] + " "+ s2 +" "+ datSp[2];
				fullDayObj.setText(finalDate);
			}else if(ConfigPropertiesFile.DATE_FORMAT.equals("yyyy MMMM dd")){
				String[] datSp = sa.split(" ");
				String s2 = ContentPropertiesFile.monthHash.get(datSp[1]);
				String finalDate = datSp[0] + " "+ s2 +" "+ datSp[2];
				fullDayObj.setText(finalDate);
			}else {
				// Any other pattern is expected to start with the month name, so index 0 is looked
				// up; output with fewer than three space-separated parts throws
				// ArrayIndexOutOfBoundsException here.
				String[] datSp = sa.split(" ");
				String s1 = ContentPropertiesFile.monthHash.get(datSp[0]);
				String finalDate = s1+ " "+datSp[1]+" "+datSp[2];
				fullDayObj.setText(finalDate);
			}
			
		}
		
		/**
		 * Uses the default locale's full date style, independent of DATE_FORMAT, and keeps the
		 * text before the first comma as the weekday key into dayHash.
		 */
		public void showDay () {
			dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
			Date date = new Date();
			String sa = dateFormat.format(date);
			String divf[] = sa.split(",");
			dayObj.setText(ContentPropertiesFile.dayHash.get(divf[0]));
				
		}

	}
