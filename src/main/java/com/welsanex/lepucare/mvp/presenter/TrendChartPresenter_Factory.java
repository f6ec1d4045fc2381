/*
 * Builds TrendChartPresenter instances for Dagger, pulling a model and a view from their providers
 * on each get() and handing them to the constructor; the Application field is filled later by
 * TrendChartPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.TrendChartContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ActivityScope is only recorded here; this factory creates a new presenter on every get(), so
 * single instances come from the component around it.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class TrendChartPresenter_Factory implements Factory<TrendChartPresenter> {
  private final Provider<TrendChartContract.Model> modelProvider;

  private final Provider<TrendChartContract.View> viewProvider;

  public TrendChartPresenter_Factory(Provider<TrendChartContract.Model> modelProvider,
      Provider<TrendChartContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TrendChartPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static TrendChartPresenter newInstance(TrendChartContract.Model model,
      TrendChartContract.View view) {
    return new TrendChartPresenter(model, view);
  }
}
