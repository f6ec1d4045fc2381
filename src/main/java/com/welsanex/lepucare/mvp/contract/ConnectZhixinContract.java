/*
 * Provides empty View and Model interfaces for a connection screen.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ConnectZhixinContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
