/*
 * Top-level Gson target for a weather reply. It combines the message and numeric code with three
 * nested objects read from the same JSON: an Rc, the current Condition and the City. Callers check
 * code or msg first and then read the nested parts, any of which is null when its key is missing.
 */
package com.welsanex.lepucare.mvp.model.entity.weather;

import com.google.gson.annotations.SerializedName;

public class BeanGlobalWeather {

	@SerializedName("msg")
	private String msg;

	/**
	 * Filled from the nested "rc" object, whose two fields are shown in Rc.
	 */
	@SerializedName("rc")
	private Rc rc;

	@SerializedName("condition")
	private Condition condition;

	/**
	 * An int, so a reply without "code" leaves 0 here, and 0 cannot be told apart from an explicit
	 * zero.
	 */
	@SerializedName("code")
	private int code;

	@SerializedName("city")
	private City city;

	public String getMsg() {
		return msg;
	}

	public Rc getRc() {
		return rc;
	}

	public Condition getCondition() {
		return condition;
	}

	public int getCode() {
		return code;
	}

	public City getCity() {
		return city;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRc(Rc rc) {
		this.rc = rc;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCity(City city) {
		this.city = city;
	}

	@Override
	public String toString() {
		return
				"Response{" +
						"msg = '" + msg + '\'' +
						",rc = '" + rc + '\'' +
						",condition = '" + condition + '\'' +
						",code = '" + code + '\'' +
						",city = '" + city + '\'' +
						"}";
	}
}
