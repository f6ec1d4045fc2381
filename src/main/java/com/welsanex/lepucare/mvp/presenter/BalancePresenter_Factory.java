/*
 * Supplies BalancePresenter as a Dagger Factory: get delegates to the static newInstance, which
 * calls the public constructor, so every call returns a new presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BalanceContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BalancePresenter_Factory implements Factory<BalancePresenter> {

    @Override
    public BalancePresenter get() {
        BalancePresenter instance = newInstance(null, null);

        return instance;
    }

    public static BalancePresenter newInstance(BalanceContract.Model model, BalanceContract.View view) {
        return new BalancePresenter(model, view);
    }
}
