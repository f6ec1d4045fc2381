/*
 * Carries the input for one login attempt, with fields for each login type that LoginType selects.
 * WXEntryModel.phoneLogin reads it and copies only the fields the chosen type needs into the
 * request JSON.
 */
package com.welsanex.lepucare.wxapi.mvp.model;

/**
 * 登录信息bean
 */

public class BeanLoginInfo {

    /**
     * Sent as the phone value for login types 1 and 2.
     */
    private String LoginID;

    private String Email;

    private String Password;

    private String CAPTCHA;

    /**
     * Sent as thirdAccount for login types 3 and 4, while Wxopenid is added only for type 3.
     */
    private String unionid;

    private String nickname;

    private String Wxopenid;

    /**
     * Defaults to 0, which matches no branch in phoneLogin, so the request would then carry only
     * loginType.
     */
    private int LoginType;

    public String getCAPTCHA() {
        return CAPTCHA;
    }

    public String getEmail() {
        return Email;
    }

    public String getLoginID() {
        return LoginID;
    }

    public int getLoginType() {
        return LoginType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return Password;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getWxopenid() {
        return Wxopenid;
    }

    public void setCAPTCHA(String CAPTCHA) {
        this.CAPTCHA = CAPTCHA;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setWxopenid(String wxopenid) {
        Wxopenid = wxopenid;
    }

    /**
     * Prints all eight fields, and LoginType, though an int, is wrapped in quotes like the
     * strings.
     */
    @Override
    public String toString() {
        return "BeanLoginInfo{" +
                "LoginID='" + LoginID + '\'' +
                ", Email='" + Email + '\'' +
                ", LoginType='" + LoginType + '\'' +
                ", Password='" + Password + '\'' +
                ", CAPTCHA='" + CAPTCHA + '\'' +
                ", unionid='" + unionid + '\'' +
                ", Wxopenid='" + Wxopenid + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
