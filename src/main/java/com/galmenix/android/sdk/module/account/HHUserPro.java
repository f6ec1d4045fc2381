/*
 * Serializable profile of a user or a family member, with helpers that pick display values and
 * check whether the profile is complete.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;

import java.io.Serializable;

/**
 * Profile of the user or of a family member as /user/userInfo and the member list return it.
 */
public class HHUserPro implements Serializable {
    public long uuid;
    public String userToken;
    public String phoneNum;
    public String name;
    public String realName;
    public String cardInfo;
    public String pid;
    public String relation;
    public String sex;
    public long birthday;
    public String age;
    public int cleanVersion;
    public String photourl;
    public boolean isAccount;
    public boolean auth;
    public VipProduct product;
    public UserExtra userExtra;

    /**
     * Name and card of the guardian who verifies for a user who can't.
     */
    public static class UserExtra implements Serializable {
        public String guardianName;
        public String guardianCardInfo;
    }

    public String getVerifyName() {
        // realName wins when it is non-empty; e.g. realName "" and name "x" gives "x".
        return TextUtils.isEmpty(realName) ? name : realName;
    }

    public String getVerifyIdCard() {
        return cardInfo;
    }

    public String getGuardianName() {
        // Null-safe: a profile without a userExtra block gives null guardian fields.
        return userExtra == null ? null : userExtra.guardianName;
    }

    public String getGuardianCardInfo() {
        return userExtra == null ? null : userExtra.guardianCardInfo;
    }

    /**
     * The card on file is an 18-digit mainland ID card.
     */
    public boolean isChinaCardId() {
        // The answer depends entirely on IdCardUtils applied to the stored cardInfo.
        return IdCardUtils.is18DigitIdCard(cardInfo);
    }

    /**
     * True while name, sex or birthday is still missing from the profile.
     */
    public boolean needAddInfo() {
        // A birthday of 0 counts as missing, so a stored epoch-zero birthday also asks for more
        // info.
        return TextUtils.isEmpty(name) || TextUtils.isEmpty(sex) || birthday == 0;
    }
}
