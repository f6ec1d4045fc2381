/*
 * Dagger factory that builds a HealthPresenter from a model provider and a root-view provider.
 * get() reads both providers on every call and passes the values to newInstance, which only runs
 * the presenter's constructor. Nothing is cached here, so the single instance per ActivityScope
 * comes from the generated component that uses this factory.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.HealthContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class HealthPresenter_Factory implements Factory<HealthPresenter> {
  private final Provider<HealthContract.Model> modelProvider;

  private final Provider<HealthContract.View> rootViewProvider;

  public HealthPresenter_Factory(
      Provider<HealthContract.Model> modelProvider,
      Provider<HealthContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HealthPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static HealthPresenter newInstance(
      HealthContract.Model model, HealthContract.View rootView) {
    return new HealthPresenter(model, rootView);
  }
}
