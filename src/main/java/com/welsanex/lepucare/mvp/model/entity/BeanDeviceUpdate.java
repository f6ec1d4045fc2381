/*
 * Holds the latest package information as seven private strings with direct getters and setters,
 * and implements Parcelable so an instance can cross Android component boundaries. The no-argument
 * constructor leaves every field null for setters to fill. The Parcel constructor rebuilds an
 * instance by reading the strings in exactly the order writeToParcel writes them. CREATOR is the
 * hook Android uses to call that constructor.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 获取最新升级包信息
 */
public class BeanDeviceUpdate implements Parcelable {

    private String bltVersion;
    private String btlLocate;
    private String description;
    private String fileZipUrl;
    /**
     * isUpgrade is a String rather than a boolean, so it carries whatever text was set or
     * parcelled, null included.
     */
    private String isUpgrade;
    private String versionCode;
    private String createTime;

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<BeanDeviceUpdate> CREATOR = new Creator<BeanDeviceUpdate>() {
        @Override
        public BeanDeviceUpdate createFromParcel(Parcel in) {
            return new BeanDeviceUpdate(in);
        }

        @Override
        public BeanDeviceUpdate[] newArray(int size) {
            return new BeanDeviceUpdate[size];
        }
    };

    public BeanDeviceUpdate() {
    }

    /**
     * Reads the seven strings in the same order writeToParcel writes them. Any new field must take
     * the same position in both methods, or every later value shifts into the wrong field.
     */
    public BeanDeviceUpdate(Parcel in) {
        bltVersion = in.readString();
        btlLocate = in.readString();
        description = in.readString();
        fileZipUrl = in.readString();
        isUpgrade = in.readString();
        versionCode = in.readString();
        createTime = in.readString();
    }

    public String getBltVersion() {
        return bltVersion;
    }

    public void setBltVersion(String bltVersion) {
        this.bltVersion = bltVersion;
    }

    public String getBtlLocate() {
        return btlLocate;
    }

    public void setBtlLocate(String btlLocate) {
        this.btlLocate = btlLocate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileZipUrl() {
        return fileZipUrl;
    }

    public void setFileZipUrl(String fileZipUrl) {
        this.fileZipUrl = fileZipUrl;
    }

    public String getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(String isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written with Parcel.writeString, which accepts null; readString then restores
     * null, so unset fields survive the round trip. flags is not used.
     */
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
