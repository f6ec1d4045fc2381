/*
 * Base of the gps json results, which subclasses give their code.
 */
package com.melsavia.blemidautumn.bluetooth.model;

/**
 * the gps results of the zg band; code tells their kind in the json
 */
public class ZgGpsParent {

	protected int code;

	public int getCode() {
		return code;
	}
}
