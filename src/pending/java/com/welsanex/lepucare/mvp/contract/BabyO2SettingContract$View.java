package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * 视图规范
 */
public interface BabyO2SettingContract$View extends IView {
}
