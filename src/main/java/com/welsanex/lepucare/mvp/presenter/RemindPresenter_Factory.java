/*
 * Creates RemindPresenter instances for the dependency graph. newInstance passes the model and
 * view straight to the constructor, and RemindPresenter_MembersInjector fills the injected fields
 * afterwards. The scope metadata records that one instance is kept per activity component.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.RemindContract.Model;
import com.welsanex.lepucare.mvp.contract.RemindContract.View;
import com.welsanex.lepucare.mvp.contract.RemindContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class RemindPresenter_Factory implements Factory<RemindPresenter> {

    // Instances are only built through newInstance.
    @Override
    public RemindPresenter get() {
        throw new UnsupportedOperationException();
    }

    public static RemindPresenter newInstance(RemindContract.Model model, RemindContract.View view) {
        return new RemindPresenter(model, view);
    }
}
