/*
 * Carries the CMD:1 reply as text: ConfirmationScreen goes on only when STATUS is exactly "OK",
 * shows CREDIT as received and parses it as BigDecimal to compare with the price.
 */
package com.braremex.bean;

/**
 * The studio server's CMD:1 reply: the customer and the credit of a card.
 */
public class Command_1 {

	private String STATUS;
	private String NAME;
	private String CREDIT;
	private String SOLARIUMID;
	private String SHOWPRICE;

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public String getCREDIT() {
		return CREDIT;
	}

	public void setCREDIT(String CREDIT) {
		this.CREDIT = CREDIT;
	}

	public void setSOLARIUMID(String SOLARIUMID) {
		this.SOLARIUMID = SOLARIUMID;
	}

	public void setSHOWPRICE(String SHOWPRICE) {
		this.SHOWPRICE = SHOWPRICE;
	}

}
