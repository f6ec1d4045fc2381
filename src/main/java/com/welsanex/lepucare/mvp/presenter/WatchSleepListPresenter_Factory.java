/*
 * Supplies WatchSleepListPresenter instances for dependency injection by taking a model and a view
 * from two stored providers and passing them to the presenter's constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.WatchSleepListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class WatchSleepListPresenter_Factory implements Factory<WatchSleepListPresenter> {
  private final Provider<WatchSleepListContract.Model> modelProvider;

  private final Provider<WatchSleepListContract.View> rootViewProvider;

  public WatchSleepListPresenter_Factory(Provider<WatchSleepListContract.Model> modelProvider,
      Provider<WatchSleepListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Every call asks both providers again and constructs a new presenter, because no instance is
   * kept here. newInstance is static, so the constructor can be reached without providers.
   */
  @Override
  public WatchSleepListPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WatchSleepListPresenter newInstance(WatchSleepListContract.Model model,
      WatchSleepListContract.View rootView) {
    return new WatchSleepListPresenter(model, rootView);
  }
}
