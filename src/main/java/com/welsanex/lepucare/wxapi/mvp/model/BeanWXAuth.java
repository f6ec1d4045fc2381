/*
 * Read-only holder of WeChat's OAuth token answer; the snake_case field names mirror the response
 * keys, and nothing in this class sets them.
 */
package com.welsanex.lepucare.wxapi.mvp.model;

/**
 * 微信授权返回 (sns/oauth2/access_token): the token and openid that the user info request needs.
 */
public class BeanWXAuth {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        // The access token is left out, so the bean can be logged.
        return "BeanWXAuth{" +
                "openid='" + openid + '\'' +
                '}';
    }
}
