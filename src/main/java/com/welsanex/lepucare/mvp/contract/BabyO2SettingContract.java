/*
 * MVP contract for the baby oxygen setting screen whose Model and View add nothing to IModel and
 * IView.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BabyO2SettingContract {

    /**
     * 模型层规范
     */
    public interface Model extends IModel {
    }

    /**
     * 视图规范
     */
    public interface View extends IView {
    }
}
