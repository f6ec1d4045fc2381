/*
 * Dagger factory that creates FatiguePresenter from a model provider and a view provider. get()
 * reads both providers and calls the constructor directly, while the static newFatiguePresenter
 * builds the same presenter from values passed in.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.FatigueContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FatiguePresenter_Factory implements Factory<FatiguePresenter> {
  private final Provider<FatigueContract.Model> modelProvider;

  private final Provider<FatigueContract.View> rootViewProvider;

  public FatiguePresenter_Factory(Provider<FatigueContract.Model> modelProvider, Provider<FatigueContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FatiguePresenter get() {
    return new FatiguePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FatiguePresenter newFatiguePresenter(FatigueContract.Model model, FatigueContract.View rootView) {
    return new FatiguePresenter(model, rootView);
  }
}
