/*
 * Builds ZxEcgDetailPresenter instances by taking a model and a view from their providers and
 * passing both to the presenter's constructor. The presenter's injected fields are left for the
 * members injector to set afterwards. The empty ScopeMetadata records no scope for this presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ZxEcgDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZxEcgDetailPresenter_Factory implements Factory<ZxEcgDetailPresenter> {
  private final Provider<ZxEcgDetailContract.Model> modelProvider;
  private final Provider<ZxEcgDetailContract.View> viewProvider;

  public ZxEcgDetailPresenter_Factory(Provider<ZxEcgDetailContract.Model> modelProvider,
      Provider<ZxEcgDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ZxEcgDetailPresenter get() {
    // Each call asks both providers again and constructs a new presenter.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static path for callers that already hold a model and a view; the result has null injected
   * fields until injectMembers runs.
   */
  public static ZxEcgDetailPresenter newInstance(ZxEcgDetailContract.Model model, ZxEcgDetailContract.View view) {
    return new ZxEcgDetailPresenter(model, view);
  }
}
