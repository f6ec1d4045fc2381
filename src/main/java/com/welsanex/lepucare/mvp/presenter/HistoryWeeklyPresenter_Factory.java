/*
 * Dagger factory for HistoryWeeklyPresenter. get() takes a fresh model and root view from its two
 * providers on each call and passes them to newInstance, which only calls the constructor. The
 * injected fields are not set here; a separate members injector has to run on the result.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.HistoryWeeklyContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class HistoryWeeklyPresenter_Factory
    implements Factory<HistoryWeeklyPresenter> {
  private final Provider<HistoryWeeklyContract.Model> modelProvider;

  private final Provider<HistoryWeeklyContract.View> rootViewProvider;

  public HistoryWeeklyPresenter_Factory(
      Provider<HistoryWeeklyContract.Model> modelProvider,
      Provider<HistoryWeeklyContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HistoryWeeklyPresenter get() {
    // Model first, then view, matching the constructor's parameter order.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static HistoryWeeklyPresenter newInstance(
      HistoryWeeklyContract.Model model, HistoryWeeklyContract.View rootView) {
    return new HistoryWeeklyPresenter(model, rootView);
  }
}
