/*
 * Dagger factory for BpmListPresenter. On each call, get reads one model and one view from their
 * providers and passes them to the constructor through newInstance. It does no field injection, so
 * mErrorHandler is set afterwards by the members injector. The ActivityScope metadata is applied
 * by the component that wraps this factory, not by the factory itself.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpmListContract.Model;
import com.welsanex.lepucare.mvp.contract.BpmListContract.View;
import com.welsanex.lepucare.mvp.contract.BpmListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpmListPresenter_Factory implements Factory<BpmListPresenter> {
  private final Provider<BpmListContract.Model> modelProvider;

  private final Provider<BpmListContract.View> rootViewProvider;

  public BpmListPresenter_Factory(Provider<BpmListContract.Model> modelProvider,
      Provider<BpmListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BpmListPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Builds the presenter from instances the caller already has, skipping the providers;
   * mErrorHandler stays null here.
   */
  public static BpmListPresenter newInstance(BpmListContract.Model model, BpmListContract.View rootView) {
    return new BpmListPresenter(model, rootView);
  }
}
