/*
 * Gson target for the "data" object of an organization reply, holding the organization items read
 * from "organizes" and the "total" field, with plain getters, setters and a debug string.
 */
package com.welsanex.lepucare.mvp.model.entity.organization;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("organizes")
	private List<OrganizesItem> organizes;

	/**
	 * Held as a String, so a count has to be parsed before any arithmetic, and it stays null when
	 * the key is absent.
	 */
	@SerializedName("total")
	private String total;

	public List<OrganizesItem> getOrganizes(){
		return organizes;
	}

	public String getTotal(){
		return total;
	}

	public void setOrganizes(List<OrganizesItem> organizesItems){
		this.organizes = organizesItems;
	}

	public void setTotal(String total){
		this.total = total;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"total = '" + total + '\'' + 
			",organizes = '" + organizes + '\'' + 
			"}";
		}
}
