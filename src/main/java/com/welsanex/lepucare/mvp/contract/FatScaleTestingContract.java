/*
 * Declares empty view and model interfaces that add nothing beyond the Arms IView and IModel
 * bases.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Arms-Base Contract 管理类
 */
public interface FatScaleTestingContract {

    interface View extends IView {

    }


    interface Model extends IModel {

    }
}
