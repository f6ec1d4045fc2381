/*
 * Gives a detail screen empty View and Model interfaces with no calls.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface DealDetailContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
