/*
 * Creates SeekDoctorPresenter instances for the dependency graph. newInstance forwards the model
 * and view to the constructor, and SeekDoctorPresenter_MembersInjector sets the injected fields
 * afterwards. The scope metadata records one instance per fragment component, not per activity.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SeekDoctorContract.Model;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract.View;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
public final class SeekDoctorPresenter_Factory implements Factory<SeekDoctorPresenter> {

    // Instances are only built through newInstance.
    @Override
    public SeekDoctorPresenter get() {
        throw new UnsupportedOperationException();
    }

    public static SeekDoctorPresenter newInstance(SeekDoctorContract.Model model, SeekDoctorContract.View view) {
        return new SeekDoctorPresenter(model, view);
    }
}
