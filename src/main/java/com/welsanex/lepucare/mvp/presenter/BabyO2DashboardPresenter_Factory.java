/*
 * Produces BabyO2DashboardPresenter objects by reading a model and a view from two providers and
 * passing them to the presenter's constructor. FragmentScope is recorded as metadata only. This
 * class keeps nothing between calls, so each get() constructs a new presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract;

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
public final class BabyO2DashboardPresenter_Factory implements Factory<BabyO2DashboardPresenter> {
  private final Provider<BabyO2DashboardContract.Model> modelProvider;

  private final Provider<BabyO2DashboardContract.View> rootViewProvider;

  public BabyO2DashboardPresenter_Factory(Provider<BabyO2DashboardContract.Model> modelProvider,
      Provider<BabyO2DashboardContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BabyO2DashboardPresenter get() {
    // Only the constructor runs here. BabyO2DashboardPresenter_MembersInjector writes the
    // presenter's injected fields later.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BabyO2DashboardPresenter newInstance(BabyO2DashboardContract.Model model,
      BabyO2DashboardContract.View rootView) {
    return new BabyO2DashboardPresenter(model, rootView);
  }
}
