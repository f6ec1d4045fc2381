/*
 * Supplies Pc60fwDashboardPresenter instances: get() takes a model and a view from the two
 * providers and passes them to newInstance, which calls the presenter's two-argument constructor.
 * Only the constructor arguments come from here; the injected fields are set through
 * Pc60fwDashboardPresenter_MembersInjector. The scope metadata names FragmentScope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract;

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
public final class Pc60fwDashboardPresenter_Factory implements Factory<Pc60fwDashboardPresenter> {
  private final Provider<Pc60fwDashboardContract.Model> modelProvider;

  private final Provider<Pc60fwDashboardContract.View> rootViewProvider;

  public Pc60fwDashboardPresenter_Factory(Provider<Pc60fwDashboardContract.Model> modelProvider,
      Provider<Pc60fwDashboardContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Pc60fwDashboardPresenter get() {
    // Both providers are asked again on each call, so any sharing of instances depends on the
    // providers passed in.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Pc60fwDashboardPresenter newInstance(Pc60fwDashboardContract.Model model,
      Pc60fwDashboardContract.View rootView) {
    return new Pc60fwDashboardPresenter(model, rootView);
  }
}
