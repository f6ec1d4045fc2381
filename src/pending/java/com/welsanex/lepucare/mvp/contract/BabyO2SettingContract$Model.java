package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * 模型层规范
 */
public interface BabyO2SettingContract$Model extends IModel {
}
