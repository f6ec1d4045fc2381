/*
 * Creates Pc80bDashboardPresenter objects for Dagger. get() takes one model and one view from its
 * providers and passes them through newInstance to the presenter's constructor. FragmentScope
 * appears only as metadata: this class caches nothing, so every get() yields a new presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class Pc80bDashboardPresenter_Factory implements Factory<Pc80bDashboardPresenter> {
  private final Provider<Pc80bDashboardContract.Model> modelProvider;
  private final Provider<Pc80bDashboardContract.View> rootViewProvider;

  public Pc80bDashboardPresenter_Factory(Provider<Pc80bDashboardContract.Model> modelProvider, Provider<Pc80bDashboardContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Pc80bDashboardPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Pc80bDashboardPresenter_Factory create(Provider<Pc80bDashboardContract.Model> modelProvider, Provider<Pc80bDashboardContract.View> rootViewProvider) {
    return new Pc80bDashboardPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static Pc80bDashboardPresenter newInstance(Pc80bDashboardContract.Model model,
      Pc80bDashboardContract.View rootView) {
    return new Pc80bDashboardPresenter(model, rootView);
  }
}
