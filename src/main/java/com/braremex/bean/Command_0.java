/*
 * Holds one bed's settings from the CMD:0 reply, kept as the received text. ConfirmationScreen
 * parses MINTIME, MAXTIME and STEPTIME with Integer.parseInt each time it uses them, and MINPRICE
 * and STEPPRICE as BigDecimal.
 */
package com.braremex.bean;

/**
 * One bed of the studio server's CMD:0 reply: times in seconds, prices in euro.
 */
public class Command_0 {

	private String NAME;
	/**
	 * Sent with the card's tag in the CMD:1 and CMD:2 requests; MassageTimer switches a relay only
	 * for "1" to "4".
	 */
	private String SOLARIUMID;
	private String MINTIME;
	private String MAXTIME;
	/**
	 * Both the amount + and - move the time by and the divisor in getPrice, so "0" makes the price
	 * division throw.
	 */
	private String STEPTIME;
	private String MINPRICE;
	private String STEPPRICE;
	private String PRETIME;
	private String AFTER_TIME;
	private String SHOPPINGCART;

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public String getSOLARIUMID() {
		return SOLARIUMID;
	}

	public void setSOLARIUMID(String SOLARIUMID) {
		this.SOLARIUMID = SOLARIUMID;
	}

	public String getMINTIME() {
		return MINTIME;
	}

	public void setMINTIME(String MINTIME) {
		this.MINTIME = MINTIME;
	}

	public String getMAXTIME() {
		return MAXTIME;
	}

	public void setMAXTIME(String MAXTIME) {
		this.MAXTIME = MAXTIME;
	}

	public String getSTEPTIME() {
		return STEPTIME;
	}

	public void setSTEPTIME(String STEPTIME) {
		this.STEPTIME = STEPTIME;
	}

	public String getMINPRICE() {
		return MINPRICE;
	}

	public void setMINPRICE(String MINPRICE) {
		this.MINPRICE = MINPRICE;
	}

	public String getSTEPPRICE() {
		return STEPPRICE;
	}

	public void setSTEPPRICE(String STEPPRICE) {
		this.STEPPRICE = STEPPRICE;
	}

	public String getPRETIME() {
		return PRETIME;
	}

	public void setPRETIME(String PRETIME) {
		this.PRETIME = PRETIME;
	}

	public String getAFTER_TIME() {
		return AFTER_TIME;
	}

	public void setAFTER_TIME(String AFTER_TIME) {
		this.AFTER_TIME = AFTER_TIME;
	}

	public void setSHOPPINGCART(String SHOPPINGCART) {
		this.SHOPPINGCART = SHOPPINGCART;
	}

}
