/*
 * Declares empty View and Model sides for an MVP settings screen.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BpmEr2SettingsContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
