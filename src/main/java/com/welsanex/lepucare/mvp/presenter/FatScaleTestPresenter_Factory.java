/*
 * Dagger factory that builds FatScaleTestPresenter from a model provider and a view provider.
 * get() takes one value from each provider and passes them through newFatScaleTestPresenter, so
 * both entry points construct the presenter the same way.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.FatScaleTestContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FatScaleTestPresenter_Factory implements Factory<FatScaleTestPresenter> {
  private final Provider<FatScaleTestContract.Model> modelProvider;

  private final Provider<FatScaleTestContract.View> rootViewProvider;

  public FatScaleTestPresenter_Factory(Provider<FatScaleTestContract.Model> modelProvider, Provider<FatScaleTestContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FatScaleTestPresenter get() {
    return newFatScaleTestPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FatScaleTestPresenter newFatScaleTestPresenter(FatScaleTestContract.Model model, FatScaleTestContract.View rootView) {
    return new FatScaleTestPresenter(model, rootView);
  }
}
