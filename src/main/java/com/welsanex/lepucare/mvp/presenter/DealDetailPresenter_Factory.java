/*
 * Builds DealDetailPresenter instances for Dagger. On each call, get() takes a model and a view
 * from the providers and passes them to the constructor through newInstance. @ScopeMetadata
 * records the activity scope. The injected fields are filled afterwards by the members injector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.DealDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DealDetailPresenter_Factory implements Factory<DealDetailPresenter> {
  private final Provider<DealDetailContract.Model> modelProvider;
  private final Provider<DealDetailContract.View> rootViewProvider;

  public DealDetailPresenter_Factory(Provider<DealDetailContract.Model> modelProvider,
      Provider<DealDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DealDetailPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * This static method builds a presenter from values the caller already holds, without going
   * through the providers.
   */
  public static DealDetailPresenter newInstance(DealDetailContract.Model model, DealDetailContract.View rootView) {
    return new DealDetailPresenter(model, rootView);
  }
}
