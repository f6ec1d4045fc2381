/*
 * Supplies WatchFatigueLevelPresenter instances for dependency injection by taking a model and a
 * view from its two providers and passing them to the presenter's constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.WatchFatigueLevelContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class WatchFatigueLevelPresenter_Factory implements Factory<WatchFatigueLevelPresenter> {
  private final Provider<WatchFatigueLevelContract.Model> modelProvider;

  private final Provider<WatchFatigueLevelContract.View> rootViewProvider;

  public WatchFatigueLevelPresenter_Factory(Provider<WatchFatigueLevelContract.Model> modelProvider,
      Provider<WatchFatigueLevelContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each call asks both providers again and builds a new presenter, because this class keeps no
   * instance itself. newInstance is static, so it can be called without providers.
   */
  @Override
  public WatchFatigueLevelPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WatchFatigueLevelPresenter newInstance(WatchFatigueLevelContract.Model model,
      WatchFatigueLevelContract.View rootView) {
    return new WatchFatigueLevelPresenter(model, rootView);
  }
}
