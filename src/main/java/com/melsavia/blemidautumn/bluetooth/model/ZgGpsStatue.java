/*
 * Holds one status int; the constructor sets the inherited code field to -1.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class ZgGpsStatue extends ZgGpsParent{

	private int statue;

	public ZgGpsStatue() {
		this.code = -1;
	}

	public int getStatue() {
		return statue;
	}

	public void setStatue(int statue) {
		this.statue = statue;
	}

	
}
