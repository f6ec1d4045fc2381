/*
 * Declares an MVP contract whose view takes one BodyFatUserBean through setCurrentUserName and
 * whose model adds nothing to IModel.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;

/**
 * Arms-Base Contract 管理类
 */
public interface FatScaleTestContract {

    interface View extends IView {


        void setCurrentUserName(BodyFatUserBean bodyFatUserBean);
    }


    interface Model extends IModel {

    }
}
