/*
 * Dagger factory for Er2ListPresenter; its empty ScopeMetadata records no scope. On each get() it
 * takes a model and a view from the providers and builds a new presenter through newInstance,
 * which can also be called alone with known objects.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er2ListContract.Model;
import com.welsanex.lepucare.mvp.contract.Er2ListContract.View;
import com.welsanex.lepucare.mvp.contract.Er2ListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class Er2ListPresenter_Factory implements Factory<Er2ListPresenter> {
  private final Provider<Er2ListContract.Model> modelProvider;

  private final Provider<Er2ListContract.View> rootViewProvider;

  public Er2ListPresenter_Factory(
      Provider<Er2ListContract.Model> modelProvider,
      Provider<Er2ListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er2ListPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Er2ListPresenter newInstance(
      Er2ListContract.Model model, Er2ListContract.View rootView) {
    return new Er2ListPresenter(model, rootView);
  }
}
