/*
 * Builds BpTestPresenter instances for activity-scoped injection. It keeps one model provider and
 * one root-view provider and hands a fresh pair of values to the presenter constructor on each
 * get().
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpTestContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpTestPresenter_Factory implements Factory<BpTestPresenter> {
  private final Provider<BpTestContract.Model> modelProvider;

  private final Provider<BpTestContract.View> rootViewProvider;

  public BpTestPresenter_Factory(Provider<BpTestContract.Model> modelProvider,
      Provider<BpTestContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BpTestPresenter get() {
    // Every call creates a new presenter, reading the model before the view.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BpTestPresenter newInstance(BpTestContract.Model model, BpTestContract.View rootView) {
    return new BpTestPresenter(model, rootView);
  }
}
