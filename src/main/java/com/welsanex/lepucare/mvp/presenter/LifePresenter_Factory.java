/*
 * Dagger factory for LifePresenter. get() reads the model and root view from its providers on each
 * call and passes them to newInstance, which only calls the constructor. The page counter starts
 * at 1, and the injected fields stay unset until the members injector runs.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.LifeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class LifePresenter_Factory implements Factory<LifePresenter> {
  private final Provider<LifeContract.Model> modelProvider;

  private final Provider<LifeContract.View> rootViewProvider;

  public LifePresenter_Factory(
      Provider<LifeContract.Model> modelProvider,
      Provider<LifeContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LifePresenter get() {
    // Model first, then view, matching the constructor's parameter order.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static LifePresenter newInstance(
      LifeContract.Model model, LifeContract.View rootView) {
    return new LifePresenter(model, rootView);
  }
}
