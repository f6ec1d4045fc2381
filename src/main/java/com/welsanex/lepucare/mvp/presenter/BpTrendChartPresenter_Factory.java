/*
 * Supplies BpTrendChartPresenter instances for activity-scoped injection. It stores a model
 * provider and a root-view provider, and each get() reads both and builds the presenter through
 * newInstance.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpTrendChartContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpTrendChartPresenter_Factory implements Factory<BpTrendChartPresenter> {
  private final Provider<BpTrendChartContract.Model> modelProvider;

  private final Provider<BpTrendChartContract.View> rootViewProvider;

  public BpTrendChartPresenter_Factory(Provider<BpTrendChartContract.Model> modelProvider,
      Provider<BpTrendChartContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BpTrendChartPresenter get() {
    // Creates a new presenter per call, so reuse depends on the scope that holds this factory.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BpTrendChartPresenter newInstance(BpTrendChartContract.Model model,
      BpTrendChartContract.View rootView) {
    return new BpTrendChartPresenter(model, rootView);
  }
}
