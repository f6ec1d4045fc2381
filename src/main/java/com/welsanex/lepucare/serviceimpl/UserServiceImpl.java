/*
 * ARouter-registered implementation of the shared UserService interface, so other modules can read
 * the logged-in user and user id without depending on this app. Both getters delegate directly to
 * LoginUtil.
 */
package com.welsanex.lepucare.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsanex.lepucare.util.LoginUtil;

import me.jessyan.armscomponent.commonservice.user.bean.User;
import me.jessyan.armscomponent.commonservice.user.service.UserService;

/**
 *
 * 用户信息的服务类，通过ARouter和组件工程的接口进行通信
 */
@Route(path = "/app/service/UserService", name = "用户Service")
public class UserServiceImpl implements UserService {
    /**
     * Set by init, which ARouter calls after it instantiates the provider.
     */
    private Context mContext;

    @Override
    public User getUser() {
        // Returns LoginUtil's current values directly, so callers see the user state at call time.
        return LoginUtil.getUser();
    }

    @Override
    public String getUserId() {
        return LoginUtil.getUserId();
    }

    @Override
    public void init(Context context) {
        this.mContext=context;
    }
}
