/*
 * Dagger factory for BalanceDetailPresenter that reads a model and a view from two providers and
 * calls the presenter's constructor with them. ActivityScope is recorded as metadata. The factory
 * keeps no instance, so every get() builds a new presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BalanceDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BalanceDetailPresenter_Factory implements Factory<BalanceDetailPresenter> {
  private final Provider<BalanceDetailContract.Model> modelProvider;

  private final Provider<BalanceDetailContract.View> rootViewProvider;

  public BalanceDetailPresenter_Factory(Provider<BalanceDetailContract.Model> modelProvider,
      Provider<BalanceDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BalanceDetailPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  // Static construction path used by get(). A presenter built here still lacks its @Inject fields,
  // which are set separately.
  public static BalanceDetailPresenter newInstance(BalanceDetailContract.Model model,
      BalanceDetailContract.View rootView) {
    return new BalanceDetailPresenter(model, rootView);
  }
}
