/*
 * Supplies WatchHrFragmentPresenter instances for dependency injection by taking a model and a
 * view from two stored providers and passing them to the presenter's constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.WatchHrFragmentContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class WatchHrFragmentPresenter_Factory implements Factory<WatchHrFragmentPresenter> {
  private final Provider<WatchHrFragmentContract.Model> modelProvider;

  private final Provider<WatchHrFragmentContract.View> rootViewProvider;

  public WatchHrFragmentPresenter_Factory(Provider<WatchHrFragmentContract.Model> modelProvider,
      Provider<WatchHrFragmentContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Both providers are queried again on every call and a fresh presenter is built each time,
   * because the factory keeps no instance. newInstance is static, so it can be called without
   * providers.
   */
  @Override
  public WatchHrFragmentPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WatchHrFragmentPresenter newInstance(WatchHrFragmentContract.Model model,
      WatchHrFragmentContract.View rootView) {
    return new WatchHrFragmentPresenter(model, rootView);
  }
}
