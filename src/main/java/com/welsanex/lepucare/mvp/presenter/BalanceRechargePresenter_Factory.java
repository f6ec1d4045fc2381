/*
 * Supplies BalanceRechargePresenter as a Dagger Factory: get goes through the static newInstance,
 * which calls the public constructor with the model and view it is given, so each call yields a
 * separate presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BalanceRechargeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BalanceRechargePresenter_Factory implements Factory<BalanceRechargePresenter> {


    @Override
    public BalanceRechargePresenter get() {
        BalanceRechargePresenter instance = newInstance(null, null);
        return instance;
    }

    public static BalanceRechargePresenter newInstance(BalanceRechargeContract.Model model, BalanceRechargeContract.View view) {
        return new BalanceRechargePresenter(model, view);
    }
}
