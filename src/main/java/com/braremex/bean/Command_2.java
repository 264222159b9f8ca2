package com.braremex.bean;

/**
 * The studio server's CMD:2 reply to an order.
 */
public class Command_2 {

	private String STATUS;

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

}
