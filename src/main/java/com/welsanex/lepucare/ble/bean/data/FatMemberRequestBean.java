/*
 * Mutable profile for a family member, filled and read through getters and setters. Several
 * accessor names differ from their fields: the FamilyID pair uses memberId, the UserID pair uses
 * accountId, MemberMobilePhone uses phone and MemberOriginalFileName uses originalFileName. Pairs
 * such as height and memberHeight, weight and memberWeight, gender and memberSex, and birth and
 * memberDateBirth are separate fields, each with its own accessors.
 */
package com.welsanex.lepucare.ble.bean.data;

public class FatMemberRequestBean {
    private int accountId;
    private String avatar;
    private String avatarType;
    private String birth;
    private String createTime;
    private String defaultStatus;
    private int gender;
    /**
     * Kept apart from memberHeight; only this field is trimmed when read through getHeight.
     */
    private String height;
    /**
     * Boxed Boolean, so getIs_verified returns null until setIs_verified stores a value.
     */
    private Boolean isVerified;
    private String memberDateBirth;
    private String memberFileUrl;
    private String memberHeight;
    private int memberId;
    private String memberName;
    private int memberSex;
    private String memberWeight;
    private String name;
    private String nickName;
    private String originalFileName;
    private String phone;
    private String recordUpdateTime;
    private String weight;

    public String getAvatar() {
        return this.avatar;
    }

    public String getAvatarType() {
        return this.avatarType;
    }

    public String getBirth() {
        return this.birth;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDefaultStatus() {
        return this.defaultStatus;
    }

    /**
     * Reads memberId; setFamilyID writes the same field, and no getter is named after memberId.
     */
    public int getFamilyID() {
        return this.memberId;
    }

    public int getGender() {
        return this.gender;
    }

    /**
     * Removes every occurrence of ".0" from the stored text, so "170.0" returns "170"; a null
     * height returns null, and text without ".0" is returned as it is.
     */
    public String getHeight() {
        String str = this.height;
        if (str != null && str.contains(".0")) {
            return this.height.replace(".0", "");
        }
        return this.height;
    }

    public Boolean getIs_verified() {
        return this.isVerified;
    }

    public String getMemberDateBirth() {
        return this.memberDateBirth;
    }

    public String getMemberFileUrl() {
        return this.memberFileUrl;
    }

    public String getMemberHeight() {
        return this.memberHeight;
    }

    /**
     * Backed by the phone field, which setMemberMobilePhone writes.
     */
    public String getMemberMobilePhone() {
        return this.phone;
    }

    public String getMemberName() {
        return this.memberName;
    }

    /**
     * Backed by the originalFileName field.
     */
    public String getMemberOriginalFileName() {
        return this.originalFileName;
    }

    public int getMemberSex() {
        return this.memberSex;
    }

    public String getMemberWeight() {
        return this.memberWeight;
    }

    public String getName() {
        return this.name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getRecordUpdateTime() {
        return this.recordUpdateTime;
    }

    /**
     * Reads accountId, the field that setUserID writes.
     */
    public int getUserID() {
        return this.accountId;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setFamilyID(int familyID) {
        this.memberId = familyID;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIs_verified(Boolean is_verified) {
        this.isVerified = is_verified;
    }

    public void setMemberDateBirth(String memberDateBirth) {
        this.memberDateBirth = memberDateBirth;
    }

    public void setMemberFileUrl(String memberFileUrl) {
        this.memberFileUrl = memberFileUrl;
    }

    public void setMemberHeight(String memberHeight) {
        this.memberHeight = memberHeight;
    }

    public void setMemberMobilePhone(String phone) {
        this.phone = phone;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public void setMemberSex(int memberSex) {
        this.memberSex = memberSex;
    }

    public void setMemberWeight(String memberWeight) {
        this.memberWeight = memberWeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecordUpdateTime(String recordUpdateTime) {
    }

    public void setUserID(int userID) {
        this.accountId = userID;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
