/*
 * Builds BodyFatEditUserNamePresenter instances for Dagger. get() resolves a model and a view from
 * the stored providers and forwards them to the constructor through newInstance. Field injection
 * is not part of this step, so mErrorHandler, which changeUserName hands to its subscriber, is
 * null until the members injector has run.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract.View;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the presenter's activity scope. Each get() call on this factory still creates a new
 * presenter.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatEditUserNamePresenter_Factory implements Factory<BodyFatEditUserNamePresenter> {
  private final Provider<BodyFatEditUserNameContract.Model> modelProvider;
  private final Provider<BodyFatEditUserNameContract.View> rootViewProvider;

  public BodyFatEditUserNamePresenter_Factory(Provider<BodyFatEditUserNameContract.Model> modelProvider, Provider<BodyFatEditUserNameContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BodyFatEditUserNamePresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BodyFatEditUserNamePresenter_Factory create(Provider<BodyFatEditUserNameContract.Model> modelProvider, Provider<BodyFatEditUserNameContract.View> rootViewProvider) {
    return new BodyFatEditUserNamePresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Runs the constructor only. The result has no injected fields until a members injector is
   * applied.
   */
  public static BodyFatEditUserNamePresenter newInstance(BodyFatEditUserNameContract.Model model,
      BodyFatEditUserNameContract.View rootView) {
    return new BodyFatEditUserNamePresenter(model, rootView);
  }
}
