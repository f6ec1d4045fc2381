/*
 * Creates BleBfsBindJPresenter instances for Dagger. get() pulls a model and a view from the
 * stored providers and passes them to the constructor through newInstance. Only the constructor
 * runs here, so the presenter's injected fields stay unset until its members injector is applied.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract.Model;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract.View;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the presenter's activity scope; the factory itself builds a new presenter on every get()
 * call.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BleBfsBindJPresenter_Factory implements Factory<BleBfsBindJPresenter> {
  private final Provider<BleBfsBindJContract.Model> modelProvider;
  private final Provider<BleBfsBindJContract.View> rootViewProvider;

  public BleBfsBindJPresenter_Factory(Provider<BleBfsBindJContract.Model> modelProvider, Provider<BleBfsBindJContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BleBfsBindJPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BleBfsBindJPresenter_Factory create(Provider<BleBfsBindJContract.Model> modelProvider, Provider<BleBfsBindJContract.View> rootViewProvider) {
    return new BleBfsBindJPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Plain constructor call with no field injection, for callers that already hold a model and a
   * view.
   */
  public static BleBfsBindJPresenter newInstance(BleBfsBindJContract.Model model,
      BleBfsBindJContract.View rootView) {
    return new BleBfsBindJPresenter(model, rootView);
  }
}
