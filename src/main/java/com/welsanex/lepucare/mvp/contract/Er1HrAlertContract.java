package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Empty heart rate alert contract kept for presenter wiring.
 */
public interface Er1HrAlertContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
