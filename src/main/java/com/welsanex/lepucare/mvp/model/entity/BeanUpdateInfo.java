/*
 * Describes a client upgrade check with four private strings: the upgrade indicator, the latest
 * version, the download URL and an upgrade memo. Getters and setters pass values through
 * unchanged, and toString prints all four in field order.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanUpdateInfo
{
    /**
     * ClientUpgrade is text, not a boolean, so turning it into a yes or no decision happens
     * outside this class.
     */
    private String ClientUpgrade;
    private String ClientLatestVersion;
    private String ClientDownloadUrl;
    private String ClientUpgradeMemo;


    public String getClientDownloadUrl()
    {
        return this.ClientDownloadUrl;
    }

    public String getClientLatestVersion()
    {
        return this.ClientLatestVersion;
    }

    public String getClientUpgrade()
    {
        return this.ClientUpgrade;
    }

    public String getClientUpgradeMemo()
    {

        return this.ClientUpgradeMemo;
    }


    public void setClientDownloadUrl(String ClientDownloadUrl)
    {
        this.ClientDownloadUrl = ClientDownloadUrl;
    }

    public void setClientLatestVersion(String ClientLatestVersion)
    {
        this.ClientLatestVersion = ClientLatestVersion;
    }

    public void setClientUpgrade(String ClientUpgrade)
    {
        this.ClientUpgrade = ClientUpgrade;
    }

    public void setClientUpgradeMemo(String ClientUpgradeMemo)
    {
        this.ClientUpgradeMemo = ClientUpgradeMemo;
    }


    @Override
    public String toString()
    {
        return "BeanUpdateInfo{" +
                "ClientUpgrade='" + ClientUpgrade + '\'' +
                ", ClientLatestVersion='" + ClientLatestVersion + '\'' +
                ", ClientDownloadUrl='" + ClientDownloadUrl + '\'' +
                ", ClientUpgradeMemo='" + ClientUpgradeMemo + '\'' +
                '}';
    }
}
