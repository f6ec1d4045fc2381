/*
 * Dagger factory for ShakeSetPresenter. create stores the model and view providers, and get()
 * reads each once and builds the presenter through newInstance. get() itself caches nothing, so
 * keeping one presenter per component rests on the ActivityScope named in @ScopeMetadata. Field
 * injection is left to ShakeSetPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ShakeSetContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ShakeSetPresenter_Factory
    implements Factory<ShakeSetPresenter> {
  @Override
  public ShakeSetPresenter get() {
    return newInstance(shakeSetModelProvider.get(), shakeSetViewProvider.get());
  }

  public static ShakeSetPresenter_Factory create(Provider<ShakeSetContract.Model> shakeSetModelProvider,
      Provider<ShakeSetContract.View> shakeSetViewProvider) {
    return new ShakeSetPresenter_Factory(shakeSetModelProvider, shakeSetViewProvider);
  }

  public static ShakeSetPresenter newInstance(ShakeSetContract.Model shakeSetModel,
      ShakeSetContract.View shakeSetView) {
    return new ShakeSetPresenter(shakeSetModel, shakeSetView);
  }

  private final Provider<ShakeSetContract.Model> shakeSetModelProvider;

  private final Provider<ShakeSetContract.View> shakeSetViewProvider;

  /**
   * Private so instances come only from create.
   */
  private ShakeSetPresenter_Factory(Provider<ShakeSetContract.Model> shakeSetModelProvider,
      Provider<ShakeSetContract.View> shakeSetViewProvider) {
    this.shakeSetModelProvider = shakeSetModelProvider;
    this.shakeSetViewProvider = shakeSetViewProvider;
  }
}
