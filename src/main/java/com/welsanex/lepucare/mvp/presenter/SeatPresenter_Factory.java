/*
 * Creates SeatPresenter instances for the dependency graph. newInstance forwards the model and
 * view to the constructor, and SeatPresenter_MembersInjector fills the injected fields afterwards.
 * The scope metadata records one instance per activity component.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SeatContract.Model;
import com.welsanex.lepucare.mvp.contract.SeatContract.View;
import com.welsanex.lepucare.mvp.contract.SeatContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class SeatPresenter_Factory implements Factory<SeatPresenter> {

    // Instances are only built through newInstance.
    @Override
    public SeatPresenter get() {
        throw new UnsupportedOperationException();
    }

    public static SeatPresenter newInstance(SeatContract.Model model, SeatContract.View view) {
        return new SeatPresenter(model, view);
    }
}
