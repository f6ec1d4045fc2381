/*
 * Presenter that only hands its injected model and view to BasePresenter. Unlike its neighbors, it
 * carries no scope annotation.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BpmEr2DashboardContract;

import javax.inject.Inject;

public class BpmEr2DashboardPresenter extends BasePresenter<BpmEr2DashboardContract.Model, BpmEr2DashboardContract.View> {

    @Inject
    public BpmEr2DashboardPresenter(BpmEr2DashboardContract.Model model, BpmEr2DashboardContract.View rootView) {
        super(model, rootView);
    }

}
