/*
 * Supplies OxyAllRecordPresenter instances: get() takes a model and a view from the two providers
 * and passes them to newInstance, which calls the presenter's @Inject constructor. Only the
 * constructor arguments come from here; the four @Inject fields are set through
 * OxyAllRecordPresenter_MembersInjector. The scope metadata names FragmentScope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AllOxyRecordContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OxyAllRecordPresenter_Factory implements Factory<OxyAllRecordPresenter> {
  private final Provider<AllOxyRecordContract.Model> modelProvider;

  private final Provider<AllOxyRecordContract.View> rootViewProvider;

  public OxyAllRecordPresenter_Factory(Provider<AllOxyRecordContract.Model> modelProvider,
      Provider<AllOxyRecordContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OxyAllRecordPresenter get() {
    // Both providers are asked again on each call, so any sharing of instances depends on the
    // providers passed in.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static OxyAllRecordPresenter newInstance(AllOxyRecordContract.Model model,
      AllOxyRecordContract.View rootView) {
    return new OxyAllRecordPresenter(model, rootView);
  }
}
