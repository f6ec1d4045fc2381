/*
 * Builds ConnectZhixinPresenter objects from a model provider and a view provider. get() takes one
 * model and one view from those providers and passes them to newInstance, which calls the
 * injectable constructor. The factory stores no presenter itself, so every get() yields a new
 * object.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract.View;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ConnectZhixinPresenter_Factory implements Factory<ConnectZhixinPresenter> {
  private final Provider<ConnectZhixinContract.Model> modelProvider;

  private final Provider<ConnectZhixinContract.View> viewProvider;

  public ConnectZhixinPresenter_Factory(Provider<ConnectZhixinContract.Model> modelProvider,
      Provider<ConnectZhixinContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ConnectZhixinPresenter get() {
    // The model is fetched before the view, and each provider is asked again on every call.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static ConnectZhixinPresenter newInstance(ConnectZhixinContract.Model model,
      ConnectZhixinContract.View view) {
    return new ConnectZhixinPresenter(model, view);
  }
}
