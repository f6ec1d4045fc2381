/*
 * Gson target for the nested "rc" object of a weather reply: a string read from key "p" and an int
 * read from key "c".
 */
package com.welsanex.lepucare.mvp.model.entity.weather;

import com.google.gson.annotations.SerializedName;

public class Rc {

	@SerializedName("p")
	private String provider;

	@SerializedName("c")
	private int count;

	/**
	 * Accessors are named after the JSON keys (getP, getC, setP, setC), not after the fields they
	 * read and write.
	 */
	public String getP() {
		return provider;
	}

	public int getC() {
		return count;
	}

	public void setP(String provider) {
		this.provider = provider;
	}

	public void setC(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return
				"Rc{" +
						"p = '" + provider + '\'' +
						",c = '" + count + '\'' +
						"}";
	}
}
