/*
 * Activity-scoped presenter for a trend chart view that issues no requests: it holds the model and
 * view passed to BasePresenter plus an injected Application, which onDestroy clears after the base
 * teardown.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.TrendChartContract;

import javax.inject.Inject;

@ActivityScope
public class TrendChartPresenter extends BasePresenter<TrendChartContract.Model, TrendChartContract.View> {
    @Inject
    public Application mApplication;

    @Inject
    public TrendChartPresenter(TrendChartContract.Model model, TrendChartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }
}
