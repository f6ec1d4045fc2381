/*
 * Supplies BfTrendChartPresenter as a Dagger Factory: get calls the static newInstance, which
 * calls the public constructor. Both paths build the presenter the same way, and each call returns
 * a new one.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BfTrendChartContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BfTrendChartPresenter_Factory implements Factory<BfTrendChartPresenter> {

    @Override
    public BfTrendChartPresenter get() {
        BfTrendChartPresenter instance = newInstance(null, null);
        return instance;
    }

    public static BfTrendChartPresenter newInstance(BfTrendChartContract.Model model, BfTrendChartContract.View view) {
        return new BfTrendChartPresenter(model, view);
    }
}
