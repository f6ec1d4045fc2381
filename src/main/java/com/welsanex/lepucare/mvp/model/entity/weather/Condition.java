/*
 * Gson target for the current-conditions part of a weather reply. Each JSON key maps to one field.
 * Counts such as pressure, humidity, UV index and condition id are ints, temperature is a float,
 * feels-like and wind speed are doubles, and wind degrees, visibility and update time stay
 * strings. Two keys are renamed to clearer field names.
 */
package com.welsanex.lepucare.mvp.model.entity.weather;

import com.google.gson.annotations.SerializedName;

public class Condition{

	@SerializedName("updatetime")
	private String updatetime;

	@SerializedName("pressure")
	private int pressure;

	/**
	 * The JSON key "windDir" is stored under windDirection, so the accessors use the longer name.
	 */
	@SerializedName("windDir")
	private String windDirection;

	@SerializedName("conditionId")
	private int conditionId;

	/**
	 * realfeel is a double but temperature is a float. A temp of 23.7 comes back as the float
	 * nearest 23.7, and comparing it with realfeel can show small rounding differences.
	 */
	@SerializedName("realfeel")
	private double realfeel;

	/**
	 * Kept as a String, so any numeric use of wind degrees needs parsing, and an absent key gives
	 * null rather than 0.
	 */
	@SerializedName("windDegrees")
	private String windDegrees;

	/**
	 * The int fields (pressure, conditionId, humidity, uvi) need whole numbers in the JSON. A
	 * value like 55.5 makes Gson throw and the whole reply fails to parse, while a missing key
	 * leaves 0.
	 */
	@SerializedName("humidity")
	private int humidity;

	@SerializedName("temp")
	private float temperature;

	@SerializedName("windSpeed")
	private double windSpeed;

	@SerializedName("uvi")
	private int uvi;

	@SerializedName("condition")
	private String condition;

	/**
	 * Visibility stays a String as sent and is never parsed.
	 */
	@SerializedName("vis")
	private String vis;

	public String getUpdatetime(){
		return updatetime;
	}

	public int getPressure(){
		return pressure;
	}

	public String getWindDirection(){
		return windDirection;
	}

	public int getConditionId(){
		return conditionId;
	}

	public double getRealfeel(){
		return realfeel;
	}

	public String getWindDegrees(){
		return windDegrees;
	}

	public int getHumidity(){
		return humidity;
	}

	public float getTemperature(){
		return temperature;
	}

	public double getWindSpeed(){
		return windSpeed;
	}

	public int getUvi(){
		return uvi;
	}

	public String getCondition(){
		return condition;
	}

	public String getVis(){
		return vis;
	}

	public void setUpdatetime(String updatetime){
		this.updatetime = updatetime;
	}

	public void setPressure(int pressure){
		this.pressure = pressure;
	}

	public void setWindDirection(String windDirection){
		this.windDirection = windDirection;
	}

	public void setConditionId(int conditionId){
		this.conditionId = conditionId;
	}

	public void setRealfeel(double realfeel){
		this.realfeel = realfeel;
	}

	public void setWindDegrees(String windDegrees){
		this.windDegrees = windDegrees;
	}

	public void setHumidity(int humidity){
		this.humidity = humidity;
	}

	public void setTemperature(float temperature){
		this.temperature = temperature;
	}

	public void setWindSpeed(double windSpeed){
		this.windSpeed = windSpeed;
	}

	public void setUvi(int uvi){
		this.uvi = uvi;
	}

	public void setCondition(String condition){
		this.condition = condition;
	}

	public void setVis(String vis){
		this.vis = vis;
	}

	@Override
 	public String toString(){
		return 
			"Condition{" + 
			"vis = '" + vis + '\'' + 
			",condition = '" + condition + '\'' + 
			",windDegrees = '" + windDegrees + '\'' + 
			",conditionId = '" + conditionId + '\'' + 
			",realfeel = '" + realfeel + '\'' + 
			",temperature = '" + temperature + '\'' + 
			",humidity = '" + humidity + '\'' + 
			",uvi = '" + uvi + '\'' + 
			",pressure = '" + pressure + '\'' + 
			",windDirection = '" + windDirection + '\'' + 
			",updatetime = '" + updatetime + '\'' + 
			",windSpeed = '" + windSpeed + '\'' + 
			"}";
		}
}
