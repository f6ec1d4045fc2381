/*
 * Gives a BPM and ER2 connection screen empty View and Model interfaces.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ConnectBpmEr2Contract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
