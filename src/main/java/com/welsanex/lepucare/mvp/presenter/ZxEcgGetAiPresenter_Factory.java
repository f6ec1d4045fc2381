/*
 * Builds ZxEcgGetAiPresenter instances by taking a model and a view from their providers and
 * passing them to the constructor. The injected fields are set later by the members injector. The
 * ScopeMetadata entry records ActivityScope, matching the annotation on the presenter class.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ZxEcgGetAiPresenter_Factory implements Factory<ZxEcgGetAiPresenter> {
  private final Provider<ZxEcgGetAiContract.Model> modelProvider;
  private final Provider<ZxEcgGetAiContract.View> viewProvider;

  public ZxEcgGetAiPresenter_Factory(Provider<ZxEcgGetAiContract.Model> modelProvider,
      Provider<ZxEcgGetAiContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ZxEcgGetAiPresenter get() {
    // Both providers are asked on every call, so each get() builds a separate presenter; keeping
    // one per activity is left to the scoped component.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static path for callers that already hold a model and a view; the injected fields stay null
   * until injectMembers runs.
   */
  public static ZxEcgGetAiPresenter newInstance(ZxEcgGetAiContract.Model model, ZxEcgGetAiContract.View view) {
    return new ZxEcgGetAiPresenter(model, view);
  }
}
