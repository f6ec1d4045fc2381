/*
 * Carries an update record as plain strings (description, archive URL, version strings and an
 * upgrade flag) so it can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must move the seven fields in the same order, because a Parcel holds
 * values by position, not by name. needUpgrade reads the flag as the text "1".
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新
 */
public class Er1UpdateBean implements Parcelable {
    private String createTime;
    private String description;
    private String fileZipUrl;
    /**
     * Kept as a string; only the exact value "1" counts as an upgrade, so "true", " 1" or null all
     * read as no upgrade.
     */
    private String isUpgrade;
    private String versionCode;
    private String bltVersion;
    private String btlLocate;

    /**
     * Reads fields in the order writeToParcel writes them, starting with bltVersion; swapping two
     * reads would quietly put one string into the other field.
     */
    public Er1UpdateBean(Parcel in) {
        bltVersion = in.readString();
        btlLocate = in.readString();
        description = in.readString();
        fileZipUrl = in.readString();
        isUpgrade = in.readString();
        versionCode = in.readString();
        createTime = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<Er1UpdateBean> CREATOR = new Creator<Er1UpdateBean>() {
        @Override
        public Er1UpdateBean createFromParcel(Parcel in) {
            return new Er1UpdateBean(in);
        }

        @Override
        public Er1UpdateBean[] newArray(int size) {
            return new Er1UpdateBean[size];
        }
    };

    public Er1UpdateBean() {
    }

    public String getBltVersion() {
        return bltVersion;
    }

    public String getBtlLocate() {
        return btlLocate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFileZipUrl() {
        return fileZipUrl;
    }

    public String getIsUpgrade() {
        return isUpgrade;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * Calling equals on the literal means a null isUpgrade does not throw and simply gives false.
     */
    public boolean needUpgrade() {
        return "1".equals(getIsUpgrade());
    }

    public void setBltVersion(String bltVersion) {
        this.bltVersion = bltVersion;
    }

    public void setBtlLocate(String btlLocate) {
        this.btlLocate = btlLocate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileZipUrl(String fileZipUrl) {
        this.fileZipUrl = fileZipUrl;
    }

    public void setIsUpgrade(String isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bltVersion);
        dest.writeString(btlLocate);
        dest.writeString(description);
        dest.writeString(fileZipUrl);
        dest.writeString(isUpgrade);
        dest.writeString(versionCode);
        dest.writeString(createTime);
    }
}
