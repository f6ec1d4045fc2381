/*
 * Holds account data for a login: identity, profile fields, the session token and third-party
 * account details. Every value except isNewUser is a string, including height, weight and birth,
 * so callers must parse numbers or dates themselves. The class is Serializable, so a whole
 * instance, token and password included, can be written out with Java serialisation or placed in
 * an Intent or Bundle.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class LoginBean implements Serializable {
  private String accountId;
  private String avatar;
  private String birth;
  private String commonAccountId;
  private String createTime;
  /**
   * This is a string, not a boolean; whoever reads it decides its meaning.
   */
  private String defaultStatus;
  private String gender;
  /**
   * Height and weight are kept as text, so units and number format are whatever the source string
   * holds.
   */
  private String height;
  /**
   * Carried as an opaque string; nothing here checks or refreshes it.
   */
  private String loginToken;
  private String macAddress;
  private String name;
  /**
   * Defaults to false when not set. The getter isNewUser and setter setNewUser give a bean
   * property named newUser.
   */
  private boolean isNewUser;
  private String nickName;
  private String organizationId;
  private String organizationName;
  private String password;
  private String phone;
  /**
   * thirdAccount, thirdAvatar and thirdNickName are separate fields from avatar and nickName, so
   * setting one group never changes the other.
   */
  private String thirdAccount;
  private String thirdAvatar;
  private String thirdNickName;
  private String weight;

  public String getAccountId() {
    return accountId;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getBirth() {
    return birth;
  }

  public String getCommonAccountId() {
    return commonAccountId;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getDefaultStatus() {
    return defaultStatus;
  }

  public String getGender() {
    return gender;
  }

  public String getHeight() {
    return height;
  }

  public String getLoginToken() {
    return loginToken;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public String getName() {
    return name;
  }

  public String getNickName() {
    return nickName;
  }

  public String getOrganizationId() {
    return organizationId;
  }

  public String getOrganizationName() {
    return organizationName;
  }

  public String getPassword() {
    return password;
  }

  public String getPhone() {
    return phone;
  }

  public String getThirdAccount() {
    return thirdAccount;
  }

  public String getThirdAvatar() {
    return thirdAvatar;
  }

  public String getThirdNickName() {
    return thirdNickName;
  }

  public String getWeight() {
    return weight;
  }

  public boolean isNewUser() {
    return isNewUser;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setBirth(String birth) {
    this.birth = birth;
  }

  public void setCommonAccountId(String commonAccountId) {
    this.commonAccountId = commonAccountId;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDefaultStatus(String defaultStatus) {
    this.defaultStatus = defaultStatus;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setLoginToken(String loginToken) {
    this.loginToken = loginToken;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNewUser(boolean newUser) {
    this.isNewUser = newUser;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setOrganizationId(String organizationId) {
    this.organizationId = organizationId;
  }

  public void setOrganizationName(String organizationName) {
    this.organizationName = organizationName;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setThirdAccount(String thirdAccount) {
    this.thirdAccount = thirdAccount;
  }

  public void setThirdAvatar(String thirdAvatar) {
    this.thirdAvatar = thirdAvatar;
  }

  public void setThirdNickName(String thirdNickName) {
    this.thirdNickName = thirdNickName;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }
}
