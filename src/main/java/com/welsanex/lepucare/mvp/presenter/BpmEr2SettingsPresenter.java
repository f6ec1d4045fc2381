/*
 * Presenter that only passes its injected model and view to BasePresenter. It adds no state or
 * behavior of its own.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BpmEr2SettingsContract;

import javax.inject.Inject;

public class BpmEr2SettingsPresenter extends BasePresenter<BpmEr2SettingsContract.Model, BpmEr2SettingsContract.View> {

    @Inject
    public BpmEr2SettingsPresenter(BpmEr2SettingsContract.Model model, BpmEr2SettingsContract.View rootView) {
        super(model, rootView);
    }

}
