/*
 * Declares View and Model sides for an ER1 connection screen, both empty.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ConnectEr1Contract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
