/*
 * Mutable holder of a member's verification details, with one getter and setter per field and no
 * checks.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * Real-name verification request of a member.
 */
public class BeanRealName {
    private String realName;
    private int gender;
    /**
     * The id number is kept as text, so leading zeros and letters survive.
     */
    private String idNumber;
    /**
     * memberId is a boxed Integer and stays null until set, while the primitive gender defaults to
     * 0.
     */
    private Integer memberId;
    /**
     * birthday and mobilePhone are plain text; no format is enforced here.
     */
    private String birthday;
    private String mobilePhone;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
