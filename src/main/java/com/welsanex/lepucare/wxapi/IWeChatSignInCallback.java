/*
 * Callback through which LingyuWeChat passes on the WeChat user for a pending sign in.
 */
package com.welsanex.lepucare.wxapi;

import com.welsanex.lepucare.wxapi.mvp.model.BeanWXUserInfo;

/**
 * 微信登录结果: receives the WeChat user once the auth code was exchanged for the user info.
 */
public interface IWeChatSignInCallback {
    void onSuccess(BeanWXUserInfo userInfo);
}
