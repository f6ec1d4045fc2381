/*
 * Builds AlarmAddPresenter for Dagger by reading a model and a view from two providers and passing
 * them to the presenter's constructor. The ActivityScope value is recorded only as metadata, and
 * this class keeps no instance of its own.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AlarmAddContract;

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
public final class AlarmAddPresenter_Factory implements Factory<AlarmAddPresenter> {
  private final Provider<AlarmAddContract.Model> modelProvider;

  private final Provider<AlarmAddContract.View> rootViewProvider;

  public AlarmAddPresenter_Factory(Provider<AlarmAddContract.Model> modelProvider,
      Provider<AlarmAddContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AlarmAddPresenter get() {
    // Each call asks both providers again and constructs a new presenter. The injected fields are
    // not set here; AlarmAddPresenter_MembersInjector fills them.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  // Static entry point for callers that already hold a model and a view and don't need the
  // providers.
  public static AlarmAddPresenter newInstance(AlarmAddContract.Model model, AlarmAddContract.View rootView) {
    return new AlarmAddPresenter(model, rootView);
  }
}
