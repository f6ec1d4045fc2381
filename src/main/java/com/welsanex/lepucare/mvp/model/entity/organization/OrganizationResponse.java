/*
 * Top-level Gson target for an organization reply. It wraps the payload in a Data object next to
 * "msg", "code" and "status". Callers read the status and message here before they go into
 * getData() for the organization list.
 */
package com.welsanex.lepucare.mvp.model.entity.organization;

import com.google.gson.annotations.SerializedName;

public class OrganizationResponse{

	/**
	 * msg and code are typed Object, so Gson keeps whatever JSON type arrives: a string stays a
	 * String, a number becomes a Double and an object becomes a map. Compare by value, not by
	 * assumed type.
	 */
	@SerializedName("msg")
	private Object msg;

	@SerializedName("code")
	private Object code;

	@SerializedName("data")
	private Data data;

	@SerializedName("status")
	private String status;

	public Object getCode(){
		return code;
	}

	public Data getData(){
		return data;
	}

	public Object getMsg(){
		return msg;
	}

	public String getStatus(){
		return status;
	}

	public void setCode(Object code){
		this.code = code;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setMsg(Object msg){
		this.msg = msg;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"msg = '" + msg + '\'' + 
			",code = '" + code + '\'' + 
			",data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
