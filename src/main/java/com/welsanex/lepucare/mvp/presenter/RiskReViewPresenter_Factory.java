/*
 * Creates RiskReViewPresenter instances for the dependency graph. newInstance hands the model and
 * view to the constructor, and RiskReViewPresenter_MembersInjector sets the injected fields
 * afterwards. The scope metadata ties each instance to an activity component.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.RiskReviewContract;
import com.welsanex.lepucare.mvp.contract.RiskReviewContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class RiskReViewPresenter_Factory implements Factory<RiskReViewPresenter> {

    // Instances are only built through newInstance.
    @Override
    public RiskReViewPresenter get() {
        throw new UnsupportedOperationException();
    }

    public static RiskReViewPresenter newInstance(RiskReviewContract.Model model, RiskReviewContract.View view) {
        return new RiskReViewPresenter(model, view);
    }
}
