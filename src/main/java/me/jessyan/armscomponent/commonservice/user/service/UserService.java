/*
 * Contract that other modules look up through ARouter's provider mechanism to read the current
 * User and its id.
 */
package me.jessyan.armscomponent.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * APP相关提供的公共服务
 */
public interface UserService extends IProvider {
    User getUser();

    String getUserId();
}
