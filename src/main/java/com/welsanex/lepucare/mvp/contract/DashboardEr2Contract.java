/*
 * Declares empty View and Model sides for an ER2 dashboard screen.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface DashboardEr2Contract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
