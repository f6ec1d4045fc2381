/*
 * Holds an update check result and converts it into a BeanDeviceUpdate.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class GjVersionResponse implements Serializable {
  String createTime;
  String description;
  String fileZipUrl;
  boolean isUpgrade;
  String versionCode;

  /**
   * Turns the boolean flag into the string "1" or "0", the same text Er1UpdateBean.needUpgrade
   * tests for. versionCode, archive URL, description and create time are copied unchanged, and no
   * other BeanDeviceUpdate field is set here.
   */
  public BeanDeviceUpdate convert() {
    BeanDeviceUpdate update = new BeanDeviceUpdate();
    update.setVersionCode(versionCode);
    if (isUpgrade) {
      update.setIsUpgrade("1");
    } else {
      update.setIsUpgrade("0");
    }
    update.setFileZipUrl(fileZipUrl);
    update.setDescription(description);
    update.setCreateTime(createTime);
    return update;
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

  public String getVersionCode() {
    return versionCode;
  }

  public boolean isUpgrade() {
    return isUpgrade;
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

  public void setUpgrade(boolean upgrade) {
    isUpgrade = upgrade;
  }

  public void setVersionCode(String versionCode) {
    this.versionCode = versionCode;
  }
}
