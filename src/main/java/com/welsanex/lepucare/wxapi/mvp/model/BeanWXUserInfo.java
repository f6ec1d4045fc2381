/*
 * Adds WeChat's openid to the inherited login info. toString shows openid, unionid and nickname
 * for logging, the last two through BeanLoginInfo's getters.
 */
package com.welsanex.lepucare.wxapi.mvp.model;

/**
 * 微信登录返回的用户信息 (sns/userinfo). nickname and unionid fill the inherited login fields.
 */
public class BeanWXUserInfo extends BeanLoginInfo {

    private String openid;

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        return "BeanWXUserInfo{" +
                "openid='" + openid + '\'' +
                ", unionid='" + getUnionid() + '\'' +
                ", nickname='" + getNickname() + '\'' +
                '}';
    }
}
