/*
 * Supplies WeeklyDetailsPresenter instances for dependency injection by taking a model and a view
 * from two stored providers and passing them to the presenter's constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.WeeklyDetailsContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class WeeklyDetailsPresenter_Factory implements Factory<WeeklyDetailsPresenter> {
  private final Provider<WeeklyDetailsContract.Model> modelProvider;

  private final Provider<WeeklyDetailsContract.View> rootViewProvider;

  public WeeklyDetailsPresenter_Factory(Provider<WeeklyDetailsContract.Model> modelProvider,
      Provider<WeeklyDetailsContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Both providers are asked again on each call and a new presenter is built, because this factory
   * keeps no instance of its own. newInstance is static, so it needs no providers.
   */
  @Override
  public WeeklyDetailsPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WeeklyDetailsPresenter newInstance(WeeklyDetailsContract.Model model,
      WeeklyDetailsContract.View rootView) {
    return new WeeklyDetailsPresenter(model, rootView);
  }
}
