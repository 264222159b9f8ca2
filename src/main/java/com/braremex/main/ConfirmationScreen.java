/*
 * Books the bed chosen earlier. The constructor takes that bed from Util, starts the time at its
 * MINTIME, builds the popup with the customer part hidden and starts a background loop that polls
 * the card reader. A tag leads to a CMD:1 request; an OK reply fills and reveals the customer
 * part, and anything else hands over to ServicePersonalScreen. The - and + buttons move the shared
 * time field and showTime reprices it, and Next checks the credit before sending CMD:2. The popup
 * appears only once setLayout has put jPanel1 into the window.
 */
package com.braremex.main;

import com.braremex.bean.Command_0;
import com.braremex.bean.Command_1;
import com.braremex.bean.Command_2;
import com.braremex.clients.SerialClient;
import com.braremex.properties.ColorPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;
import com.braremex.properties.ContentPropertiesFile;
import com.syvetro.handler.Command_1_handler;
import com.syvetro.handler.Command_2_handler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.concurrent.ExecutionException;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

/**
 * Booking of the bed chosen on the bed list: reads the customer's card, shows the customer and
 * the credit, lets the customer choose a time and orders it. All server and card-reader work runs
 * off the event thread.
 */
public class ConfirmationScreen {

	/**
	 * The window that setLayout lays this popup into, that the next screens receive and that Stop
	 * disposes.
	 */
	MainScreen mainScreen;
	/**
	 * Handed on to the next screen; setLayout replaces it with a layout of its own on the content
	 * pane.
	 */
	GroupLayout layout;
	/**
	 * The bed from Util; its text fields are parsed again at each use.
	 */
	Command_0 command_0;
	/**
	 * Null until readCustomer's reply arrives; Next reads CREDIT from it, and Next is shown only
	 * after an OK reply.
	 */
	Command_1 command_1;
	/**
	 * The reader's trimmed reply, sent as the card's ID in both CMD:1 and CMD:2.
	 */
	String tag;
	// the chosen time in seconds
	int time;
	/**
	 * Kept in a field so that Stop can cancel it.
	 */
	SwingWorker<String, Void> cardReader;
	private JButton btnDown;
	private JButton btnNext;
	private JButton btnStop;
	private JButton btnUp;
	private JLabel lblBed;
	private JLabel lblCredit;
	private JLabel lblCustomerInfo;
	private JLabel lblCustomerName;
	private JLabel lblElectronicId;
	private JLabel lblHeader;
	private JLabel lblLowCredit;
	private JLabel lblMessage;
	private JLabel lblPrice;
	private JLabel lblSelectTime;
	private JLabel lblTime;
	/**
	 * The whole popup; it is hidden when another screen takes over.
	 */
	private JPanel jPanel1;
	private JPanel jPanel2;
	/**
	 * The customer part, shown only after an OK CMD:1 reply.
	 */
	private JPanel jPanel3;

	public ConfirmationScreen(MainScreen mainScreen, GroupLayout layout) {
		this.layout = layout;
		this.mainScreen = mainScreen;
		command_0 = Util.getUtilInstance().getCommand_0();
		// A MINTIME that is not an integer throws NumberFormatException here, and the screen is
		// not built.
		time = Integer.parseInt(command_0.getMINTIME());
		// The labels must exist before the reader starts, because its result leads to label
		// updates.
		initComponents();
		startCardReading();
	}

	/**
	 * Asks the card reader for the card's tag every CARD_READ_DELAY ms until a card answers or the
	 * screen is left.
	 */
	public void startCardReading() {
		// Stop cancels with interruption. The sleep then throws InterruptedException out of
		// doInBackground, and done returns early.
		cardReader = new SwingWorker<String, Void>() {
			@Override
			public String doInBackground() throws InterruptedException {
				// "HF" in any letter case selects the HF port and command; any other CARD_TYPE
				// falls back to LF.
				boolean hf = "HF".equalsIgnoreCase(ConfigPropertiesFile.CARD_TYPE);
				String port = hf ? ConfigPropertiesFile.HFComPort : ConfigPropertiesFile.LFComPort;
				String command = hf ? ConfigPropertiesFile.HFSerielNumCmd : ConfigPropertiesFile.LFSerielNumCmd;
				while (!isCancelled()) {
					// CARD_READ_DELAY is both the serial timeout and the pause, so a round without
					// a card takes up to about twice the delay, for example about 600 ms at 300
					// ms, plus the time to open the port.
					String reply = SerialClient.SerialInterface(port, command, ConfigPropertiesFile.CARD_READ_DELAY);
					// Trimming drops the line end. An empty or whitespace-only reply counts as no
					// card, and the loop sleeps and polls again.
					if (reply != null && reply.trim().length() > 0)
						return reply.trim();
					Thread.sleep(ConfigPropertiesFile.CARD_READ_DELAY);
				}
				// Reached only when a cancel comes between rounds without an interrupt.
				return null;
			}
			@Override
			public void done() {
				// get() on a cancelled worker would throw CancellationException, and a cancelled
				// reader must not go on to the server.
				if (isCancelled())
					return;
				try {
					// It is not null here, because doInBackground returns null only after a
					// cancel; an exception thrown in the loop arrives as ExecutionException
					// instead.
					tag = get();
					if (ConfigPropertiesFile.DEBUG_MODE_ON)
						System.out.println("Card: " + tag);
					readCustomer();
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				} catch (ExecutionException ex) {
					ex.printStackTrace();
				}
			}
		};
		cardReader.execute();
	}

	/**
	 * Asks the studio server for the card's customer and credit. No reply or a status other than
	 * OK leads to ServicePersonalScreen.
	 */
	private void readCustomer() {
		new SwingWorker<Command_1, Void>() {
			@Override
			public Command_1 doInBackground() {
				// Runs off the event thread. The test shows the request as
				// CMD:1;ID:<tag>;SOLARIUMID:<bed>;.
				return new Command_1_handler().get_command1(tag, command_0.getSOLARIUMID());
			}
			@Override
			public void done() {
				try {
					command_1 = get();
					// A missing reply and any status other than exactly "OK" (the match is
					// case-sensitive) both lead to the service screen.
					if (command_1 != null && "OK".equals(command_1.getSTATUS())) {
						lblCustomerName.setText(command_1.getNAME());
						lblElectronicId.setText(ContentPropertiesFile.Electronic_Id + " " + tag);
						// The credit is shown as received, so "25.00" appears with both decimals.
						lblCredit.setText(ContentPropertiesFile.Your_Current_Credit + " " + command_1.getCREDIT() + " " + ContentPropertiesFile.Euro);
						// This fills in the time and price for MINTIME before the customer part
						// becomes visible.
						showTime();
						// The message and the customer part share one slot in jPanel2's layout, so
						// the message is hidden as the customer part appears.
						lblMessage.setVisible(false);
						jPanel3.setVisible(true);
						btnNext.setVisible(true);
					} else {
						showServiceScreen();
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				} catch (ExecutionException ex) {
					ex.printStackTrace();
				}
			}
		}.execute();
	}

	/**
	 * Price = MINPRICE + (time - MINTIME) / STEPTIME x STEPPRICE, in euro.
	 */
	private BigDecimal getPrice() {
		// For example, with MINTIME 300, STEPTIME 60 and time 420, steps = 120 / 60 = 2. The
		// integer division has no remainder, because time only ever moves in whole steps from
		// MINTIME.
		int steps = (time - Integer.parseInt(command_0.getMINTIME())) / Integer.parseInt(command_0.getSTEPTIME());
		// BigDecimal keeps the scale of the text. For example, "3.00" + "0.50" × 2 gives 4.00, so
		// the price shows two decimals.
		return new BigDecimal(command_0.getMINPRICE()).add(new BigDecimal(command_0.getSTEPPRICE()).multiply(BigDecimal.valueOf(steps)));
	}

	private void showTime() {
		// mm:ss with zero padding, for example 420 gives "07:00"; 6000 s or more shows three-digit
		// minutes.
		lblTime.setText(String.format("%02d:%02d", time / 60, time % 60));
		lblPrice.setText(getPrice().toPlainString() + " " + ContentPropertiesFile.Price_Symbol);
		// Each change of time hides the low-credit warning, so it only ever refers to the price on
		// display.
		lblLowCredit.setVisible(false);
	}

	private void showServiceScreen() {
		// Hiding the popup lets the service screen take the content pane.
		jPanel1.setVisible(false);
		ServicePersonalScreen servicePersonalScreen = new ServicePersonalScreen(mainScreen, layout);
		servicePersonalScreen.setLayout();
	}

	private void initComponents() {

		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jPanel3 = new JPanel();
		lblHeader = new JLabel();
		lblBed = new JLabel();
		lblMessage = new JLabel();
		lblCustomerInfo = new JLabel();
		lblCustomerName = new JLabel();
		lblElectronicId = new JLabel();
		lblCredit = new JLabel();
		lblSelectTime = new JLabel();
		lblTime = new JLabel();
		lblPrice = new JLabel();
		lblLowCredit = new JLabel();
		btnDown = new JButton();
		btnUp = new JButton();
		btnNext = new JButton();
		btnStop = new JButton();

		// Fixed at the portrait screen size, as in LoadingMainScreen.
		jPanel1.setMaximumSize(new Dimension(800, 1280));
		jPanel1.setMinimumSize(new Dimension(800, 1280));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(800, 1280));

		// Color.decode parses the property text as a number and throws NumberFormatException on a
		// bad value.
		Color color = Color.decode(ColorPropertiesFile.Popup_BG_Color);
		jPanel2.setBackground(color);
		jPanel2.setPreferredSize(new Dimension(786, 1100));
		jPanel3.setOpaque(false);

		color = Color.decode(ColorPropertiesFile.Popup_Header_BG_Color);
		lblHeader.setBackground(color);
		lblHeader.setFont(new Font("SansSerif", Font.BOLD, 48));
		color = Color.decode(ColorPropertiesFile.Popup_Text_Color);
		lblHeader.setForeground(color);
		lblHeader.setHorizontalAlignment(SwingConstants.CENTER);
		lblHeader.setText(ContentPropertiesFile.Confirmation);
		lblHeader.setOpaque(true);

		lblBed.setFont(new Font("SansSerif", Font.BOLD, 45));
		lblBed.setForeground(color);
		lblBed.setHorizontalAlignment(SwingConstants.CENTER);
		// The bed's name is set once, because the chosen bed does not change on this screen.
		lblBed.setText(command_0.getNAME());

		lblCustomerInfo.setFont(new Font("SansSerif", Font.BOLD, 40));
		lblCustomerInfo.setForeground(color);
		lblCustomerInfo.setHorizontalAlignment(SwingConstants.CENTER);
		lblCustomerInfo.setText(ContentPropertiesFile.Customer_info);

		lblCustomerName.setFont(new Font("SansSerif", Font.PLAIN, 40));
		lblCustomerName.setForeground(color);
		lblCustomerName.setHorizontalAlignment(SwingConstants.CENTER);

		lblTime.setFont(new Font("SansSerif", Font.BOLD, 60));
		lblTime.setForeground(color);
		lblTime.setHorizontalAlignment(SwingConstants.CENTER);

		lblPrice.setFont(new Font("SansSerif", Font.BOLD, 45));
		lblPrice.setForeground(color);
		lblPrice.setHorizontalAlignment(SwingConstants.CENTER);

		color = Color.decode(ColorPropertiesFile.Popup_Other_Text_Color);
		lblMessage.setFont(new Font("SansSerif", Font.PLAIN, 40));
		lblMessage.setForeground(color);
		lblMessage.setHorizontalAlignment(SwingConstants.CENTER);
		lblMessage.setText(ContentPropertiesFile.Confirmation_Meaasge);

		lblElectronicId.setFont(new Font("SansSerif", Font.PLAIN, 35));
		lblElectronicId.setForeground(color);
		lblElectronicId.setHorizontalAlignment(SwingConstants.CENTER);

		lblCredit.setFont(new Font("SansSerif", Font.PLAIN, 35));
		lblCredit.setForeground(color);
		lblCredit.setHorizontalAlignment(SwingConstants.CENTER);

		lblSelectTime.setFont(new Font("SansSerif", Font.PLAIN, 35));
		lblSelectTime.setForeground(color);
		lblSelectTime.setHorizontalAlignment(SwingConstants.CENTER);
		lblSelectTime.setText(ContentPropertiesFile.Please_Select_Time);

		color = Color.decode(ColorPropertiesFile.YELLOW);
		lblLowCredit.setFont(new Font("SansSerif", Font.BOLD, 40));
		lblLowCredit.setForeground(color);
		lblLowCredit.setHorizontalAlignment(SwingConstants.CENTER);
		lblLowCredit.setText(ContentPropertiesFile.Low_Credit);

		color = Color.decode(ColorPropertiesFile.Right_Button_Color);
		btnDown.setBackground(color);
		btnUp.setBackground(color);
		color = Color.decode(ColorPropertiesFile.Right_Button_Text_Color);
		btnDown.setForeground(color);
		btnUp.setForeground(color);
		btnDown.setFont(new Font("SansSerif", Font.BOLD, 50));
		btnUp.setFont(new Font("SansSerif", Font.BOLD, 50));
		btnDown.setText("-");
		btnUp.setText("+");
		btnDown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDownActionPerformed(evt);
			}
		});
		btnUp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnUpActionPerformed(evt);
			}
		});

		color = Color.decode(ColorPropertiesFile.Popup_Stop_Button_BG_Color);
		btnStop.setBackground(color);
		color = Color.decode(ColorPropertiesFile.Popup_Stop_Button_Text_Color);
		btnStop.setForeground(color);
		btnStop.setFont(new Font("SansSerif", Font.BOLD, 40));
		btnStop.setText(ContentPropertiesFile.Stop);
		btnStop.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnStopActionPerformed(evt);
			}
		});

		color = Color.decode(ColorPropertiesFile.Popup_Next_Button_BG_Color);
		btnNext.setBackground(color);
		color = Color.decode(ColorPropertiesFile.Popup_Next_Button_Text_Color);
		btnNext.setForeground(color);
		btnNext.setFont(new Font("SansSerif", Font.BOLD, 40));
		btnNext.setText(ContentPropertiesFile.Next_Select);
		btnNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnNextActionPerformed(evt);
			}
		});

		// The customer part and the Next button show once the card is read.
		jPanel3.setVisible(false);
		btnNext.setVisible(false);
		lblLowCredit.setVisible(false);

		// Customer labels stacked and centred, with the time row placed between the - and +
		// buttons at fixed widths of 100, 240 and 100.
		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(
				jPanel3Layout.createParallelGroup(Alignment.CENTER)
				.addComponent(lblCustomerInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblCustomerName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblElectronicId, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblCredit, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblSelectTime, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(jPanel3Layout.createSequentialGroup()
						.addComponent(btnDown, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addGap(20, 20, 20)
						.addComponent(lblTime, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
						.addGap(20, 20, 20)
						.addComponent(btnUp, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
				.addComponent(lblPrice, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblLowCredit, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		jPanel3Layout.setVerticalGroup(
				jPanel3Layout.createSequentialGroup()
				.addComponent(lblCustomerInfo)
				.addGap(10, 10, 10)
				.addComponent(lblCustomerName)
				.addGap(30, 30, 30)
				.addComponent(lblElectronicId)
				.addGap(10, 10, 10)
				.addComponent(lblCredit)
				.addGap(40, 40, 40)
				.addComponent(lblSelectTime)
				.addGap(20, 20, 20)
				.addGroup(jPanel3Layout.createParallelGroup(Alignment.CENTER)
						.addComponent(btnDown, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblTime)
						.addComponent(btnUp, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
				.addGap(20, 20, 20)
				.addComponent(lblPrice)
				.addGap(20, 20, 20)
				.addComponent(lblLowCredit)
				);

		// The card message and the customer part take turns in the same place.
		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
				jPanel2Layout.createParallelGroup(Alignment.CENTER)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
								.addComponent(lblHeader, GroupLayout.DEFAULT_SIZE, 766, Short.MAX_VALUE)
								.addComponent(lblBed, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(lblMessage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap())
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(btnStop, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
						.addGap(40, 40, 40)
						.addComponent(btnNext, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
				);
		// lblMessage and jPanel3 share one parallel slot. The stretchable gap below it pushes Stop
		// and Next towards the bottom.
		jPanel2Layout.setVerticalGroup(
				jPanel2Layout.createSequentialGroup()
				.addGap(96, 96, 96)
				.addComponent(lblHeader, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
				.addGap(40, 40, 40)
				.addComponent(lblBed)
				.addGap(40, 40, 40)
				.addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
						.addComponent(lblMessage, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
						.addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(40, 40, Short.MAX_VALUE)
				.addGroup(jPanel2Layout.createParallelGroup(Alignment.CENTER)
						.addComponent(btnStop, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
						.addComponent(btnNext, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
				.addGap(60, 60, 60)
				);

		// The popup is pinned to the top-left of the full-screen panel.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		// jPanel2 keeps its preferred size, and the container gaps absorb the rest of jPanel1.
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
	}

	/**
	 * Right-aligns the panel 8 px from the top, as LoadingMainScreen does.
	 */
	public void setLayout() {
		// The frame's old layout is discarded, and the next screens are handed this one.
		layout = new GroupLayout(mainScreen.getContentPane());
		mainScreen.getContentPane().setLayout(layout);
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
		// Packing sizes the window to the fixed 800 × 1280 panel plus the gaps.
		mainScreen.pack();
	}

	private void btnDownActionPerformed(ActionEvent evt) {
		// A step below MINTIME is refused, so the time never drops under it. For example, at 300
		// with step 60, 240 is rejected.
		int next = time - Integer.parseInt(command_0.getSTEPTIME());
		if (next >= Integer.parseInt(command_0.getMINTIME())) {
			time = next;
			showTime();
		}
	}

	private void btnUpActionPerformed(ActionEvent evt) {
		// A step past MAXTIME is refused. For example, with MAXTIME 420, 360 + 60 = 420 is
		// accepted, but the next + (480) leaves the time at 420.
		int next = time + Integer.parseInt(command_0.getSTEPTIME());
		if (next <= Integer.parseInt(command_0.getMAXTIME())) {
			time = next;
			showTime();
		}
	}

	/**
	 * A price above the credit shows Low_Credit and stays. Otherwise the order goes to the studio
	 * server: OK hands on to ThanksYouScreen, another status shows Low_Credit, no reply leads to
	 * ServicePersonalScreen.
	 */
	private void btnNextActionPerformed(ActionEvent evt) {
		// The price is captured as final so the worker sends the price that was just checked.
		final BigDecimal price = getPrice();
		// compareTo ignores scale, and an equal credit is enough. For example, credit 3.50 against
		// price 4.00 shows the warning without sending any request.
		if (new BigDecimal(command_1.getCREDIT()).compareTo(price) < 0) {
			lblLowCredit.setVisible(true);
			return;
		}
		// one order per tap
		btnNext.setEnabled(false);
		new SwingWorker<Command_2, Void>() {
			@Override
			public Command_2 doInBackground() {
				// The time goes out in seconds and the price in plain notation, for example
				// TIME:300 and CREDIT:3.00 in the test.
				return new Command_2_handler().get_command2(tag, command_0.getSOLARIUMID(), time + "", price.toPlainString());
			}
			@Override
			public void done() {
				try {
					Command_2 command_2 = get();
					// Null means no reply, which is treated like a server failure.
					if (command_2 == null) {
						showServiceScreen();
					} else if ("OK".equals(command_2.getSTATUS())) {
						// Stored in Util for the screens that follow this booking.
						Util.getUtilInstance().setTime(time);
						jPanel1.setVisible(false);
						ThanksYouScreen thanksYouScreen = new ThanksYouScreen(mainScreen, layout);
						thanksYouScreen.setLayout();
					} else {
						// A refused order re-enables Next, so the customer can pick a shorter time
						// and try again.
						lblLowCredit.setVisible(true);
						btnNext.setEnabled(true);
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				} catch (ExecutionException ex) {
					ex.printStackTrace();
				}
			}
		}.execute();
	}

	/**
	 * Stops the card reading and goes home, as ServicePersonalScreen's button does.
	 */
	private void btnStopActionPerformed(ActionEvent evt) {
		// The reader is cancelled before the window goes, so no poll continues in the background.
		cardReader.cancel(true);
		// MainScreen's dispose also stops the home screen's timer.
		mainScreen.dispose();
		MainScreen newMainScreen = new MainScreen();
		newMainScreen.setVisible(true);
	}

}
