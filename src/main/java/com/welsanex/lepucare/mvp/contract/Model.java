package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Arms-Base Contract 管理类
 */
public interface Model extends IModel {
}
