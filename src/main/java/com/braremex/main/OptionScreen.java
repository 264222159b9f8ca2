/*
 * Builds a fixed 800x1280 panel of up to four rows, each pairing a command name from Util's shared
 * command table with either a "FREI" button or, when a massage timer is running for that command's
 * SOLARIUMID, a remaining-time panel handed to OptionMassageGuiHandler. The constructor reads the
 * table, hides unused rows and starts a one-second Swing timer. setLayout then moves the panel
 * into mainScreen's content pane. If no button is pressed before TIMEOUT_OPTION_SCREEN elapses,
 * the timer replaces mainScreen with a fresh MainScreen. Pressing a row's button stores that row's
 * command in Util, stops the timer, hides the rows and passes mainScreen and the layout on to
 * ConfirmationScreen.
 */
package com.braremex.main;

import com.braremex.bean.Command_0;
import com.braremex.properties.ColorPropertiesFile;
import com.braremex.properties.ConfigPropertiesFile;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * The code in this class configures the frame but never makes it visible itself. jPanel1, built in
 * initComponents, is the part that reaches the screen, through setLayout.
 */
public class OptionScreen extends javax.swing.JFrame {

    /**
     * Keyed by decimal strings "1" to "4", where key "n" belongs to row n. Every lookup builds its
     * key from a loop index or a fixed digit, so the entries must run without gaps from "1". A
     * missing key yields null, and the getNAME or getSOLARIUMID call on it throws.
     */
    Hashtable<String, Command_0> command_0_hash;
    /**
     * The frame whose content pane receives jPanel1 in setLayout. The timeout and cancel paths
     * dispose it after showing a new MainScreen.
     */
    MainScreen mainScreen;
    /**
     * Holds the constructor argument until setLayout overwrites it with the GroupLayout it
     * installs on mainScreen. The button handlers pass on whichever value it holds at that moment.
     */
    GroupLayout layout;
    /**
     * Assigned in setTimer, which the constructor always calls, so it is non-null whenever a
     * button handler calls stop on it.
     */
    Timer timer;

    /**
     * Order matters here: window decoration first, then the components, then the command table
     * fills and hides rows, and the countdown starts last. The countdown therefore begins before
     * the caller has called setLayout.
     */
    public OptionScreen(MainScreen mainScreen, GroupLayout layout) {
        this.layout = layout;
        this.mainScreen = mainScreen;

        // setUndecorated is only allowed while the frame is not yet displayable; otherwise Swing
        // throws IllegalComponentStateException. That is why this runs before anything else
        // touches the frame.
        if (ConfigPropertiesFile.FULLSCREEN_MODE) {
            setUndecorated(true);
            getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        }

        // All four rows are always built. The code below only sets their texts and hides or shows
        // parts of them.
        initComponents();

        this.setResizable(false);

        // The button handlers later read this same reference to pick the command for the pressed
        // row.
        command_0_hash = Util.getUtilInstance().getCommand_0_hash();

        // With a null hash, every row stays as initComponents built it, including its
        // remaining-time panel. An empty hash hides every row. The timeout is started either way.
        if (command_0_hash != null) {

            // The key comes from the index: for i = 0, (i + 1) + "" gives "1". Only indices 0 to 3
            // have a label, so entries past the fourth get no name here.
            for (int i = 0; i < command_0_hash.size(); i++) {
                if (i == 0) {
                    Command_0 command_0 = command_0_hash.get((i + 1) + "");
                    lblMassarium1.setText(command_0.getNAME());
                } else if (i == 1) {
                    Command_0 command_0 = command_0_hash.get((i + 1) + "");
                    lblMassarium2.setText(command_0.getNAME());
                } else if (i == 2) {
                    Command_0 command_0 = command_0_hash.get((i + 1) + "");
                    lblMassarium3.setText(command_0.getNAME());
                } else if (i == 3) {
                    Command_0 command_0 = command_0_hash.get((i + 1) + "");
                    lblMassarium4.setText(command_0.getNAME());
                }
            }

            // hide the rows that have no configured command
            int dif = 4 - command_0_hash.size();

            // Four commands: every label and button stays visible, and only the remaining-time
            // panels are hidden.
            if (dif == 0) {
                jPanel2.setVisible(false);
                jPanel3.setVisible(false);
                jPanel4.setVisible(false);
                jPanel5.setVisible(false);
            } else if (dif == 1) {
                lblMassarium4.setVisible(false);
                btnFree4.setVisible(false);

                jPanel2.setVisible(false);
                jPanel3.setVisible(false);
                jPanel4.setVisible(false);
                jPanel5.setVisible(false);
            } else if (dif == 2) {
                lblMassarium4.setVisible(false);
                btnFree4.setVisible(false);

                lblMassarium3.setVisible(false);
                btnFree3.setVisible(false);

                jPanel2.setVisible(false);
                jPanel3.setVisible(false);
                jPanel4.setVisible(false);
                jPanel5.setVisible(false);
            } else if (dif == 3) {
                lblMassarium4.setVisible(false);
                btnFree4.setVisible(false);

                lblMassarium3.setVisible(false);
                btnFree3.setVisible(false);

                // Same set of components as the other branches hide for rows 2 to 4; only the
                // order of the calls differs.
                lblMassarium2.setVisible(false);
                jPanel2.setVisible(false);
                jPanel3.setVisible(false);
                jPanel4.setVisible(false);
                jPanel5.setVisible(false);
                btnFree2.setVisible(false);
            } else if (dif == 4) {
                // Zero commands: all labels and buttons are hidden, leaving just the empty row
                // containers.
                lblMassarium4.setVisible(false);
                btnFree4.setVisible(false);

                lblMassarium3.setVisible(false);
                btnFree3.setVisible(false);

                lblMassarium2.setVisible(false);
                btnFree2.setVisible(false);

                lblMassarium1.setVisible(false);
                btnFree1.setVisible(false);

                jPanel2.setVisible(false);
                jPanel3.setVisible(false);
                jPanel4.setVisible(false);
                jPanel5.setVisible(false);
            }

            // show the remaining-time panel for commands with a running massage timer
            for (int i = 0; i < command_0_hash.size(); i++) {
                // Hashtable.get throws NullPointerException on a null key, so every command needs
                // a non-null SOLARIUMID. The timer table itself must also be non-null, or this
                // loop throws before any panel is shown.
                Hashtable massHash = Util.getUtilInstance().getMassageTimerHash();

                Command_0 command_0 = command_0_hash.get((i + 1) + "");

                // Only presence is tested: any non-null value for this command's id counts as a
                // running massage.
                if (massHash.get(command_0.getSOLARIUMID()) != null) {
                    // Index to components: i = 0 → jPanel2, btnFree1 and jLabel1; i = 1 → jPanel3,
                    // btnFree2 and jLabel2; i = 2 → jPanel4, btnFree3 and jLabel3; i = 3 →
                    // jPanel5, btnFree4 and jLabel4.
                    if (i == 0) {
                        // GroupLayout leaves out invisible components by default. Hiding the
                        // button therefore lets the shown panel take its place beside the name
                        // label, and the row keeps its 86-pixel height.
                        btnFree1.setVisible(false);
                        jPanel2.setVisible(true);
                        // The row's value label, its panel, its button and its command are given
                        // to the handler. The new instance is not stored in this class.
                        new OptionMassageGuiHandler(jPanel2, btnFree1, jLabel1, command_0, btnFree1);
                    } else if (i == 1) {
                        btnFree2.setVisible(false);
                        jPanel3.setVisible(true);
                        new OptionMassageGuiHandler(jPanel3, btnFree2, jLabel2, command_0, btnFree2);
                    } else if (i == 2) {
                        btnFree3.setVisible(false);
                        jPanel4.setVisible(true);
                        new OptionMassageGuiHandler(jPanel4, btnFree3, jLabel3, command_0, btnFree3);
                    } else if (i == 3) {
                        btnFree4.setVisible(false);
                        jPanel5.setVisible(true);
                        new OptionMassageGuiHandler(jPanel5, btnFree4, jLabel4, command_0, btnFree4);
                    }
                }
            }
        }
        // This also runs when the table is null, so a screen with no rows still times out.
        setTimer();
    }
    /**
     * Declared after the constructor, but field initializers run before any constructor body, so
     * the count is 0 when setTimer starts. Only the timer listener changes it, and nothing resets
     * it.
     */
    int count = 0;

    // returns to the main screen once the option screen timeout has elapsed
    public void setTimer() {
        timer = new Timer(1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                count++;
                // Integer division turns the timeout in milliseconds into ticks. For example,
                // 30000 gives 30, so the return happens on the 30th tick, about 30 seconds in.
                // 2500 truncates to 2. Any value under 1000 gives 0, which count never equals,
                // because it is already 1 at the first comparison.
                if (count == ConfigPropertiesFile.TIMEOUT_OPTION_SCREEN / 1000) {
                    // The timer is stopped before the swap so that no further tick runs against
                    // the disposed frame.
                    timer.stop();
                    // The new MainScreen is shown before the old one is disposed, so a window
                    // stays on screen throughout.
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
     * An overload with no arguments, not an override of Container.setLayout(LayoutManager). It
     * gives mainScreen's content pane a fresh GroupLayout holding only jPanel1. Because
     * GroupLayout adds the components it lays out to its host, jPanel1 moves out of this frame
     * into mainScreen.
     */
    public void setLayout() {

        // The layout field is overwritten here, so later screens receive this GroupLayout rather
        // than the constructor argument.
        layout = new GroupLayout(mainScreen.getContentPane());
        mainScreen.getContentPane().setLayout(layout);
        // jPanel1 fills the width: the default minimum, a preferred width of 815 and no upper
        // bound.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 815, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // pack sizes mainScreen to the preferred size: 815 wide from the group above, and 1280
        // high from jPanel1's preferred size.
        mainScreen.pack();

    }

    /**
     * Builds four identical rows. Each row is a name label 430 wide and a layered pane holding a
     * remaining-time panel and a FREI button side by side. Row n uses lblMassarium n and btnFree
     * n. The panes in rows 1 to 4 are jLayeredPane1, jLayeredPane5, jLayeredPane6 and
     * jLayeredPane7, and the timer panels are jPanel2 to jPanel5.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        lblMassarium1 = new JLabel();
        btnCancel = new JButton();
        jLayeredPane1 = new JLayeredPane();
        btnFree1 = new JButton();
        jPanel2 = new JPanel();
        jLabel11 = new JLabel();
        jLabel1 = new JLabel();
        lblMassarium2 = new JLabel();
        jLayeredPane5 = new JLayeredPane();
        btnFree2 = new JButton();
        jPanel3 = new JPanel();
        jLabel22 = new JLabel();
        jLabel2 = new JLabel();
        lblMassarium3 = new JLabel();
        jLayeredPane6 = new JLayeredPane();
        btnFree3 = new JButton();
        jPanel4 = new JPanel();
        jLabel33 = new JLabel();
        jLabel3 = new JLabel();
        lblMassarium4 = new JLabel();
        jLayeredPane7 = new JLayeredPane();
        btnFree4 = new JButton();
        jPanel5 = new JPanel();
        jLabel44 = new JLabel();
        jLabel4 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Matches jPanel1's fixed 800x1280 size.
        setMinimumSize(new java.awt.Dimension(800, 1280));

        jPanel1.setMaximumSize(new java.awt.Dimension(800, 1280));
        jPanel1.setMinimumSize(new java.awt.Dimension(800, 1280));
        // jPanel1 is transparent, so whatever the content pane paints behind it shows between the
        // rows.
        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new java.awt.Dimension(800, 1280));

        // Color.decode parses the property through Integer.decode, so each color property must be
        // a number such as "#RRGGBB" or "0x…". Any other text throws NumberFormatException, which
        // aborts the constructor.
        Color color = Color.decode(ColorPropertiesFile.Left_Button_Color);
        lblMassarium1.setBackground(color);
        lblMassarium1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Left_Button_Text_Color);
        lblMassarium1.setForeground(color);
        lblMassarium1.setHorizontalAlignment(SwingConstants.CENTER);
        // JLabel is not opaque by default, and without this the background color set above would
        // not be painted.
        lblMassarium1.setOpaque(true);

        try {
            // The relative path resolves against the process's working directory, not the class
            // path.
            URL imgURL = new File("./images/3.png").toURI().toURL();
            btnCancel.setIcon(new javax.swing.ImageIcon(imgURL));
        } catch (MalformedURLException ex) {
            // The failure is printed only in debug mode. In either case the button is left without
            // an icon.
            if (ConfigPropertiesFile.DEBUG_MODE_ON) {
                ex.printStackTrace();
            }
        }

        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        color = Color.decode(ColorPropertiesFile.Right_Button_Color);
        btnFree1.setBackground(color);
        btnFree1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Right_Button_Text_Color);
        btnFree1.setForeground(color);
        // The pick button for this row. Its handler selects command "1".
        btnFree1.setText("FREI");
        btnFree1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFree1ActionPerformed(evt);
            }
        });
        color = Color.decode(ColorPropertiesFile.Timer_Button_Color);
        jLabel11.setBackground(color);
        jLabel11.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 25));
        color = Color.decode(ColorPropertiesFile.Timer_Button_Text_Color);
        jLabel11.setForeground(color);
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        // Fixed header above the remaining-time value.
        jLabel11.setText("Restlaufzeit");
        jLabel11.setOpaque(true);
        color = Color.decode(ColorPropertiesFile.Timer_Button_Color);
        jLabel1.setBackground(color);
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 40));
        color = Color.decode(ColorPropertiesFile.Timer_Button_Text_Color);
        jLabel1.setForeground(color);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts empty. It is passed to OptionMassageGuiHandler when row 1's command has a running
        // timer.
        jLabel1.setText("");
        jLabel1.setOpaque(true);
        // The group layout below overrides this size: the label gets a preferred width of 220 and
        // a fixed height of 46.
        jLabel1.setPreferredSize(new java.awt.Dimension(151, 60));

        // Header (40) stacked on value (46) makes 40 + 46 = 86, the same height as the FREI button
        // and the name label. The row therefore keeps its height whichever of the two is shown.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // A flexible leading gap pushes both labels to the right edge. Their shared column prefers
        // 220, the preferred width of jLabel1.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)).addGap(0, 0, 0)));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));

        // Both sit on the same layer, so there is no stacking order between them; the GroupLayout
        // below places them next to each other.
        jLayeredPane1.setLayer(btnFree1, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLayeredPane1.setLayer(jPanel2, javax.swing.JLayeredPane.DEFAULT_LAYER);

        GroupLayout jLayeredPane1Layout = new GroupLayout(jLayeredPane1);
        jLayeredPane1.setLayout(jLayeredPane1Layout);
        // Panel, then button, then a container gap. Since hidden components are left out,
        // whichever of the two is visible sits directly after the name label.
        jLayeredPane1Layout.setHorizontalGroup(
                jLayeredPane1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane1Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(btnFree1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE).addContainerGap()));
        // The panel may stretch vertically, while the button is fixed at 86. The trailing flexible
        // gap keeps both at the top.
        jLayeredPane1Layout.setVerticalGroup(
                jLayeredPane1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane1Layout.createSequentialGroup().addGroup(jLayeredPane1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(btnFree1, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)));

        // Row 2 repeats row 1 with its own components: jLayeredPane5, jPanel3, jLabel22 and
        // jLabel2, btnFree2 and command "2".
        color = Color.decode(ColorPropertiesFile.Left_Button_Color);
        lblMassarium2.setBackground(color);
        lblMassarium2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Left_Button_Text_Color);
        lblMassarium2.setForeground(color);
        lblMassarium2.setHorizontalAlignment(SwingConstants.CENTER);
        lblMassarium2.setOpaque(true);

        color = Color.decode(ColorPropertiesFile.Right_Button_Color);
        btnFree2.setBackground(color);
        btnFree2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Right_Button_Text_Color);
        btnFree2.setForeground(color);
        btnFree2.setText("FREI");
        btnFree2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFree2ActionPerformed(evt);
            }
        });
        color = Color.decode(ColorPropertiesFile.Timer_Button_Color);
        jLabel22.setBackground(color);
        jLabel22.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 25));
        color = Color.decode(ColorPropertiesFile.Timer_Button_Text_Color);
        jLabel22.setForeground(color);
        jLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel22.setText("Restlaufzeit");
        jLabel22.setOpaque(true);
        color = Color.decode(ColorPropertiesFile.Timer_Button_Color);
        jLabel2.setBackground(color);
        jLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 40));
        color = Color.decode(ColorPropertiesFile.Timer_Button_Text_Color);
        jLabel2.setForeground(color);
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("");
        jLabel2.setOpaque(true);
        jLabel2.setPreferredSize(new java.awt.Dimension(151, 60));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jLabel22, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)).addGap(0, 0, 0)));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));

        jLayeredPane5.setLayer(btnFree2, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLayeredPane5.setLayer(jPanel3, javax.swing.JLayeredPane.DEFAULT_LAYER);

        GroupLayout jLayeredPane5Layout = new GroupLayout(jLayeredPane5);
        jLayeredPane5.setLayout(jLayeredPane5Layout);
        jLayeredPane5Layout.setHorizontalGroup(
                jLayeredPane5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane5Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(btnFree2, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE).addContainerGap()));
        jLayeredPane5Layout.setVerticalGroup(
                jLayeredPane5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane5Layout.createSequentialGroup().addGroup(jLayeredPane5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(btnFree2, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)));

        // Row 3: jLayeredPane6, jPanel4, jLabel33 and jLabel3, btnFree3 and command "3".
        color = Color.decode(ColorPropertiesFile.Left_Button_Color);
        lblMassarium3.setBackground(color);
        lblMassarium3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Left_Button_Text_Color);
        lblMassarium3.setForeground(color);
        lblMassarium3.setHorizontalAlignment(SwingConstants.CENTER);
        lblMassarium3.setOpaque(true);

        color = Color.decode(ColorPropertiesFile.Right_Button_Color);
        btnFree3.setBackground(color);
        btnFree3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Right_Button_Text_Color);
        btnFree3.setForeground(color);
        btnFree3.setText("FREI");
        btnFree3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFree3ActionPerformed(evt);
            }
        });
        color = Color.decode(ColorPropertiesFile.Timer_Button_Color);
        jLabel33.setBackground(color);
        jLabel33.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 25));
        color = Color.decode(ColorPropertiesFile.Timer_Button_Text_Color);
        jLabel33.setForeground(color);
        jLabel33.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel33.setText("Restlaufzeit");
        jLabel33.setOpaque(true);
        color = Color.decode(ColorPropertiesFile.Timer_Button_Color);
        jLabel3.setBackground(color);
        jLabel3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 40));
        color = Color.decode(ColorPropertiesFile.Timer_Button_Text_Color);
        jLabel3.setForeground(color);
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("");
        jLabel3.setOpaque(true);
        jLabel3.setPreferredSize(new java.awt.Dimension(151, 60));

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jLabel33, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)).addGap(0, 0, 0)));
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));

        jLayeredPane6.setLayer(btnFree3, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLayeredPane6.setLayer(jPanel4, javax.swing.JLayeredPane.DEFAULT_LAYER);

        GroupLayout jLayeredPane6Layout = new GroupLayout(jLayeredPane6);
        jLayeredPane6.setLayout(jLayeredPane6Layout);
        jLayeredPane6Layout.setHorizontalGroup(
                jLayeredPane6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane6Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(btnFree3, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE).addContainerGap()));
        jLayeredPane6Layout.setVerticalGroup(
                jLayeredPane6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane6Layout.createSequentialGroup().addGroup(jLayeredPane6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(btnFree3, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)));

        // Row 4: jLayeredPane7, jPanel5, jLabel44 and jLabel4, btnFree4 and command "4".
        color = Color.decode(ColorPropertiesFile.Left_Button_Color);
        lblMassarium4.setBackground(color);
        lblMassarium4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Left_Button_Text_Color);
        lblMassarium4.setForeground(color);
        lblMassarium4.setHorizontalAlignment(SwingConstants.CENTER);
        lblMassarium4.setOpaque(true);

        color = Color.decode(ColorPropertiesFile.Right_Button_Color);
        btnFree4.setBackground(color);
        btnFree4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        color = Color.decode(ColorPropertiesFile.Right_Button_Text_Color);
        btnFree4.setForeground(color);
        btnFree4.setText("FREI");
        btnFree4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFree4ActionPerformed(evt);
            }
        });
        color = Color.decode(ColorPropertiesFile.Timer_Button_Color);
        jLabel44.setBackground(color);
        jLabel44.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 25));
        color = Color.decode(ColorPropertiesFile.Timer_Button_Text_Color);
        jLabel44.setForeground(color);
        jLabel44.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel44.setText("Restlaufzeit");
        jLabel44.setOpaque(true);
        // Unlike rows 1 to 3, row 4's value label uses a fixed RGB background and white text.
        // Changing the Timer_Button color properties does not restyle it.
        jLabel4.setBackground(new java.awt.Color(31, 168, 173));
        jLabel4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 40));
        jLabel4.setForeground(Color.WHITE);
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("");
        jLabel4.setOpaque(true);
        jLabel4.setPreferredSize(new java.awt.Dimension(151, 60));

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel5Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jLabel44, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)).addGap(0, 0, 0)));
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel5Layout.createSequentialGroup().addComponent(jLabel44, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));

        jLayeredPane7.setLayer(btnFree4, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLayeredPane7.setLayer(jPanel5, javax.swing.JLayeredPane.DEFAULT_LAYER);

        GroupLayout jLayeredPane7Layout = new GroupLayout(jLayeredPane7);
        jLayeredPane7.setLayout(jLayeredPane7Layout);
        jLayeredPane7Layout.setHorizontalGroup(
                jLayeredPane7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane7Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(btnFree4, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE).addContainerGap()));
        jLayeredPane7Layout.setVerticalGroup(
                jLayeredPane7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jLayeredPane7Layout.createSequentialGroup().addGroup(jLayeredPane7Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(btnFree4, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)));

        // After a 91-pixel left gap, each row is the 430-wide name label followed by its layered
        // pane. The rows share one parallel group, so their horizontal order does not matter; the
        // vertical group below puts row 1 on top.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGap(91, 91, 91).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(lblMassarium2, GroupLayout.PREFERRED_SIZE, 430, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLayeredPane5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(lblMassarium1, GroupLayout.PREFERRED_SIZE, 430, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLayeredPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(lblMassarium3, GroupLayout.PREFERRED_SIZE, 430, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLayeredPane6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(lblMassarium4, GroupLayout.PREFERRED_SIZE, 430, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jLayeredPane7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(85, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(btnCancel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addGap(184, 184, 184)));
        // Vertical pieces add up to the panel height: 212 + 4 × 86 + 49 + 50 + 46 + 267 + 75 + 237
        // = 1280.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addGap(212, 212, 212).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(lblMassarium1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addComponent(jLayeredPane1)).addGap(49, 49, 49).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(lblMassarium2, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addComponent(jLayeredPane5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(50, 50, 50).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(lblMassarium3, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addComponent(jLayeredPane6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(46, 46, 46).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(lblMassarium4, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addComponent(jLayeredPane7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 267, Short.MAX_VALUE).addComponent(btnCancel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addGap(237, 237, 237)));

        // The cancel button has its icon, listener and place in the layout, but starts hidden, and
        // the constructor does not show it.
        btnCancel.setVisible(false);
    }

    /**
     * Takes the same path as the timeout: stop the countdown, show a fresh MainScreen, then
     * dispose the old one.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        if(ConfigPropertiesFile.DEBUG_MODE_ON)
            System.out.println("in action performed");
        timer.stop();
        MainScreen newMainScreen = new MainScreen();
        newMainScreen.setVisible(true);
        mainScreen.dispose();
    }

    /**
     * The order is: publish the chosen command to Util, stop the countdown so it cannot replace
     * mainScreen while the confirmation is open, then hide the rows and build the next screen.
     */
    private void btnFree2ActionPerformed(java.awt.event.ActionEvent evt) {
        Command_0 command_0 = command_0_hash.get("2");

        Util.getUtilInstance().setCommand_0(command_0);

        timer.stop();

        // After setLayout, jPanel1 lives in mainScreen's content pane, so this clears the rows
        // from that window.
        jPanel1.setVisible(false);

        // Receives the GroupLayout built by setLayout if that was called, and otherwise the
        // constructor's argument.
        ConfirmationScreen confirmationScreen = new ConfirmationScreen(mainScreen, layout);
        confirmationScreen.setLayout();
    }

    /**
     * Same steps as row 2, using command "1".
     */
    private void btnFree1ActionPerformed(java.awt.event.ActionEvent evt) {
        Command_0 command_0 = command_0_hash.get("1");

        Util.getUtilInstance().setCommand_0(command_0);

        timer.stop();

        jPanel1.setVisible(false);

        ConfirmationScreen confirmationScreen = new ConfirmationScreen(mainScreen, layout);
        confirmationScreen.setLayout();
    }

    /**
     * Same steps as row 2, using command "3".
     */
    private void btnFree3ActionPerformed(java.awt.event.ActionEvent evt) {
        Command_0 command_0 = command_0_hash.get("3");

        Util.getUtilInstance().setCommand_0(command_0);

        timer.stop();

        jPanel1.setVisible(false);

        ConfirmationScreen confirmationScreen = new ConfirmationScreen(mainScreen, layout);
        confirmationScreen.setLayout();
    }

    /**
     * Same steps as row 2, using command "4".
     */
    private void btnFree4ActionPerformed(java.awt.event.ActionEvent evt) {
        Command_0 command_0 = command_0_hash.get("4");

        Util.getUtilInstance().setCommand_0(command_0);

        timer.stop();

        jPanel1.setVisible(false);

        ConfirmationScreen confirmationScreen = new ConfirmationScreen(mainScreen, layout);
        confirmationScreen.setLayout();
    }
    /**
     * All of these are created in initComponents, which the constructor calls before anything else
     * reads them.
     */
    private JButton btnCancel;
    private JButton btnFree1;
    private JButton btnFree2;
    private JButton btnFree3;
    private JButton btnFree4;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel44;
    private JLayeredPane jLayeredPane1;
    private JLayeredPane jLayeredPane5;
    private JLayeredPane jLayeredPane6;
    private JLayeredPane jLayeredPane7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JLabel lblMassarium1;
    private JLabel lblMassarium2;
    private JLabel lblMassarium3;
    private JLabel lblMassarium4;

    /**
     * Selects the Nimbus look and feel when it is installed. If it is not installed, the default
     * stays in effect.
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
            java.util.logging.Logger.getLogger(OptionScreen.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(OptionScreen.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(OptionScreen.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(OptionScreen.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
    }
}
