/*
 * Produces BleBfsRealMeasurePresenter instances for Dagger. get() resolves a model and a view from
 * the two stored providers and forwards them to newInstance, which calls the constructor. No field
 * injection happens here, so the four injected fields remain null until the members injector runs
 * on the result.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract.Model;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract.View;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries the activity scope of the presenter. The factory does not cache; each get() call builds
 * a new presenter.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BleBfsRealMeasurePresenter_Factory implements Factory<BleBfsRealMeasurePresenter> {
  private final Provider<BleBfsRealMeasureContract.Model> modelProvider;
  private final Provider<BleBfsRealMeasureContract.View> rootViewProvider;

  public BleBfsRealMeasurePresenter_Factory(Provider<BleBfsRealMeasureContract.Model> modelProvider, Provider<BleBfsRealMeasureContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BleBfsRealMeasurePresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BleBfsRealMeasurePresenter_Factory create(Provider<BleBfsRealMeasureContract.Model> modelProvider, Provider<BleBfsRealMeasureContract.View> rootViewProvider) {
    return new BleBfsRealMeasurePresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Calls the constructor directly and skips field injection. Useful when the model and view are
   * already available.
   */
  public static BleBfsRealMeasurePresenter newInstance(BleBfsRealMeasureContract.Model model,
      BleBfsRealMeasureContract.View rootView) {
    return new BleBfsRealMeasurePresenter(model, rootView);
  }
}
