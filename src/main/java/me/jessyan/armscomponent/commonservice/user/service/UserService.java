package me.jessyan.armscomponent.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * APP相关提供的公共服务
 */
public interface UserService extends IProvider {
}
