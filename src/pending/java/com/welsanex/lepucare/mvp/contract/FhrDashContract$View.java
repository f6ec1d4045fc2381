package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Called with the birthday string fetched for the user.
 */
public interface FhrDashContract$View extends IView {
    void onNewBirthday(String DateBirth);
}
