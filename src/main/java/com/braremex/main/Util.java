package com.braremex.main;

import com.braremex.bean.Command_0;
import com.braremex.bean.TimerCounter;

import java.util.Hashtable;

/**
 * State shared by the screens. The one instance lives for the whole run, so the session tables
 * outlast every window.
 */
public class Util {

	private static final Util utilInstance = new Util();

	private Hashtable<String, Command_0> command_0_hash = new Hashtable<String, Command_0>();
	private Command_0 command_0;
	private int time;
	private final Hashtable<String, TimerCounter> startTimeHash = new Hashtable<String, TimerCounter>();
	private final Hashtable<String, MassageTimer> massageTimerHash = new Hashtable<String, MassageTimer>();

	public static Util getUtilInstance() {
		return utilInstance;
	}

	/** The beds of the last CMD:0 reply, keyed by SOLARIUMID. */
	public Hashtable<String, Command_0> getCommand_0_hash() {
		return command_0_hash;
	}

	public void setCommand_0_hash(Hashtable<String, Command_0> command_0_hash) {
		this.command_0_hash = command_0_hash;
	}

	/** The bed chosen on the bed list. */
	public Command_0 getCommand_0() {
		return command_0;
	}

	public void setCommand_0(Command_0 command_0) {
		this.command_0 = command_0;
	}

	/** The booked time in seconds. */
	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	/** Start and total time of each booked session, keyed by SOLARIUMID. */
	public Hashtable<String, TimerCounter> getStartTimeHash() {
		return startTimeHash;
	}

	/** The massage timer of each booked session, keyed by SOLARIUMID. */
	public Hashtable<String, MassageTimer> getMassageTimerHash() {
		return massageTimerHash;
	}

}
