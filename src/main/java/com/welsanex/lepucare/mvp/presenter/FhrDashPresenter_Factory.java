/*
 * Dagger factory that creates FhrDashPresenter from a model provider and a view provider. get()
 * reads both providers and calls the constructor directly, while newFhrDashPresenter builds the
 * same presenter from values given to it.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.FhrDashContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class FhrDashPresenter_Factory implements Factory<FhrDashPresenter> {
  private final Provider<FhrDashContract.Model> modelProvider;

  private final Provider<FhrDashContract.View> rootViewProvider;

  public FhrDashPresenter_Factory(Provider<FhrDashContract.Model> modelProvider, Provider<FhrDashContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Produces a new presenter on every call; the injected fields are filled elsewhere, not by this
   * factory.
   */
  @Override
  public FhrDashPresenter get() {
    return new FhrDashPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FhrDashPresenter newFhrDashPresenter(FhrDashContract.Model model, FhrDashContract.View rootView) {
    return new FhrDashPresenter(model, rootView);
  }
}
