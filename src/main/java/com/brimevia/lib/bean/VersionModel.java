/*
 * Serializable bean for update info, with getters and setters over public fields. Being
 * Serializable, it can travel in an Intent or Bundle.
 */
package com.brimevia.lib.bean;

import java.io.Serializable;

/**
 * 版本更新信息: what the update prompt shows and where the new version is downloaded from.
 * An installed version code below minSupport means the update is forced (0 sets no minimum).
 */
public class VersionModel implements Serializable {

    /** 更新说明 */
    public String content;
    /**
     * Compared with the installed version code. For example, minSupport 20 forces the update for
     * an installed 19 but not for 20.
     */
    public int minSupport;
    /** 下载地址 */
    public String url;
    /**
     * Version code of the offered release; versionName is its display form.
     */
    public int versionCode;
    public String versionName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMinSupport() {
        return minSupport;
    }

    public void setMinSupport(int minSupport) {
        this.minSupport = minSupport;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
