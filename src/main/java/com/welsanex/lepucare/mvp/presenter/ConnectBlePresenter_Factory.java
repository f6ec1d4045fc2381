/*
 * Builds ConnectBlePresenter objects from a model provider and a view provider. get() takes one
 * model and one view from those providers and hands them to newInstance, which calls the
 * constructor. The factory keeps no presenter of its own, so every get() returns a new object.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ConnectBleContract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract.View;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ConnectBlePresenter_Factory implements Factory<ConnectBlePresenter> {
  private final Provider<ConnectBleContract.Model> modelProvider;

  private final Provider<ConnectBleContract.View> viewProvider;

  public ConnectBlePresenter_Factory(Provider<ConnectBleContract.Model> modelProvider,
      Provider<ConnectBleContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ConnectBlePresenter get() {
    // The model is fetched before the view, and both come fresh from their providers on each call.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static ConnectBlePresenter newInstance(ConnectBleContract.Model model,
      ConnectBleContract.View view) {
    return new ConnectBlePresenter(model, view);
  }
}
