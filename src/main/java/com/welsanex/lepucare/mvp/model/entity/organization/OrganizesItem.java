/*
 * Gson target for one organization entry: its name, id, logo URL and logo link, each kept as a
 * String exactly as the JSON gives it. An entry arrives as one element of the list in Data.
 */
package com.welsanex.lepucare.mvp.model.entity.organization;

import com.google.gson.annotations.SerializedName;

public class OrganizesItem{

	@SerializedName("logo_url")
	private String logoUrl;

	/**
	 * The field keeps its JSON spelling, so its accessors are getLogo_href and setLogo_href rather
	 * than camel case.
	 */
	@SerializedName("logo_href")
	private String logo_href;

	@SerializedName("org_name")
	private String orgName;

	@SerializedName("org_id")
	private String orgId;

	public String getLogoUrl(){
		return logoUrl;
	}

	public String getLogo_href() {
		return logo_href;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setLogoUrl(String logoUrl){
		this.logoUrl = logoUrl;
	}

	public void setLogo_href(String logoHref) {
		this.logo_href = logoHref;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * The debug string includes the logo URL, id and name only.
	 */
	@Override
 	public String toString(){
		return 
			"OrganizesItem{" +
			"logo_url = '" + logoUrl + '\'' + 
			",org_id = '" + orgId + '\'' +
			",org_name = '" + orgName + '\'' +
			"}";
		}
}
