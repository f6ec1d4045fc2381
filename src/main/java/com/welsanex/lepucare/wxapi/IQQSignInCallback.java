/*
 * Callback through which LingyuQQ hands over the QQ user after a login that returned an openid.
 */
package com.welsanex.lepucare.wxapi;

import com.welsanex.lepucare.wxapi.mvp.model.BeanQQUserInfo;

/**
 * QQ登录结果: receives the QQ user after a successful authorisation.
 */
public interface IQQSignInCallback {
    void onSuccess(BeanQQUserInfo userInfo);
}
