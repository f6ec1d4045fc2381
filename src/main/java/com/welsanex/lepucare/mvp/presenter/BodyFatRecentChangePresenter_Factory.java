/*
 * Dagger factory for BodyFatRecentChangePresenter. get takes the model and view from their
 * providers and calls the constructor, which also fixes baseDate at that moment. newInstance
 * builds one directly from values the caller already holds. Field injection is left to the
 * matching members injector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BodyFatRecentChangeContract;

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
public final class BodyFatRecentChangePresenter_Factory implements Factory<BodyFatRecentChangePresenter> {
  private final Provider<BodyFatRecentChangeContract.Model> modelProvider;

  private final Provider<BodyFatRecentChangeContract.View> rootViewProvider;

  public BodyFatRecentChangePresenter_Factory(Provider<BodyFatRecentChangeContract.Model> modelProvider,
      Provider<BodyFatRecentChangeContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BodyFatRecentChangePresenter get() {
    // Each call makes a new presenter with fresh, empty chart caches; reuse within an activity
    // scope depends on the component.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BodyFatRecentChangePresenter newInstance(BodyFatRecentChangeContract.Model model,
      BodyFatRecentChangeContract.View rootView) {
    return new BodyFatRecentChangePresenter(model, rootView);
  }
}
