/*
 * Declares view and model interfaces with no methods beyond the Arms bases.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Arms-Base Contract 管理类
 */
public interface SeatContract {

    interface View extends IView {

    }


    interface Model extends IModel {

    }
}
