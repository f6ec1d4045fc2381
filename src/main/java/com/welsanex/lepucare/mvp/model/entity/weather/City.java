/*
 * Gson target for the "city" part of a weather reply. Names, province, country and both time zone
 * fields stay strings as received, and only the city id is numeric. Nothing here converts or
 * checks the values.
 */
package com.welsanex.lepucare.mvp.model.entity.weather;

import com.google.gson.annotations.SerializedName;

public class City{

	/**
	 * Keys are used as they stand, so counname, pname and secondaryname keep the exact JSON
	 * spelling in their accessors.
	 */
	@SerializedName("counname")
	private String counname;

	/**
	 * Two separate time zone strings are kept: ianatimezone and timezone. Neither is parsed or
	 * checked against the other.
	 */
	@SerializedName("ianatimezone")
	private String ianatimezone;

	@SerializedName("secondaryname")
	private String secondaryname;

	@SerializedName("pname")
	private String pname;

	@SerializedName("timezone")
	private String timezone;

	@SerializedName("name")
	private String name;

	/**
	 * An int: a missing cityId reads as 0, and a fractional or non-numeric value makes Gson fail
	 * the whole parse.
	 */
	@SerializedName("cityId")
	private int cityId;

	public String getCounname(){
		return counname;
	}

	public String getIanatimezone(){
		return ianatimezone;
	}

	public String getSecondaryname(){
		return secondaryname;
	}

	public String getPname(){
		return pname;
	}

	public String getTimezone(){
		return timezone;
	}

	public String getName(){
		return name;
	}

	public int getCityId(){
		return cityId;
	}

	public void setCounname(String counname){
		this.counname = counname;
	}

	public void setIanatimezone(String ianatimezone){
		this.ianatimezone = ianatimezone;
	}

	public void setSecondaryname(String secondaryname){
		this.secondaryname = secondaryname;
	}

	public void setPname(String pname){
		this.pname = pname;
	}

	public void setTimezone(String timezone){
		this.timezone = timezone;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setCityId(int cityId){
		this.cityId = cityId;
	}

	/**
	 * The debug string quotes every field, including the int id, so cityId 101 prints as cityId =
	 * '101'.
	 */
	@Override
 	public String toString(){
		return 
			"City{" + 
			"counname = '" + counname + '\'' + 
			",ianatimezone = '" + ianatimezone + '\'' + 
			",secondaryname = '" + secondaryname + '\'' + 
			",pname = '" + pname + '\'' + 
			",timezone = '" + timezone + '\'' + 
			",name = '" + name + '\'' + 
			",cityId = '" + cityId + '\'' + 
			"}";
		}
}
