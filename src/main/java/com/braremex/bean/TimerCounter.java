package com.braremex.bean;

/**
 * A booked session: when it started (ms since the epoch) and how long it runs in all (s).
 */
public class TimerCounter {

	private long startTime;
	private int totalTime;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

}
