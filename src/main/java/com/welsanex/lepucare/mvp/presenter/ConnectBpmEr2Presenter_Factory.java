/*
 * Builds ConnectBpmEr2Presenter objects from a model provider and a view provider. get() takes one
 * model and one view from those providers and passes them to newInstance, which calls the
 * injectable constructor. The factory stores no presenter itself, so every get() yields a new
 * object.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract.View;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ConnectBpmEr2Presenter_Factory implements Factory<ConnectBpmEr2Presenter> {
  private final Provider<ConnectBpmEr2Contract.Model> modelProvider;

  private final Provider<ConnectBpmEr2Contract.View> viewProvider;

  public ConnectBpmEr2Presenter_Factory(Provider<ConnectBpmEr2Contract.Model> modelProvider,
      Provider<ConnectBpmEr2Contract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ConnectBpmEr2Presenter get() {
    // The model is fetched before the view, and each provider is asked again on every call.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static ConnectBpmEr2Presenter newInstance(ConnectBpmEr2Contract.Model model,
      ConnectBpmEr2Contract.View view) {
    return new ConnectBpmEr2Presenter(model, view);
  }
}
