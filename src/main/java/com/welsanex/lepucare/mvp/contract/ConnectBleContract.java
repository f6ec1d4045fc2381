/*
 * Declares empty View and Model sides for a BLE connection screen.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ConnectBleContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
