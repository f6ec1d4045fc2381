/*
 * Constructs Er1CapturePresenter from the provided model and view. get delegates to newInstance,
 * which calls the injectable constructor, and Er1CapturePresenter_MembersInjector sets the
 * framework fields separately.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1CaptureContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class Er1CapturePresenter_Factory implements Factory<Er1CapturePresenter> {
  private final Provider<Er1CaptureContract.Model> modelProvider;

  private final Provider<Er1CaptureContract.View> rootViewProvider;

  public Er1CapturePresenter_Factory(Provider<Er1CaptureContract.Model> modelProvider,
      Provider<Er1CaptureContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1CapturePresenter get() {
    // Each call asks both providers again, so whether the same presenter is reused depends on the
    // component's scoping, not on this class.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Er1CapturePresenter newInstance(Er1CaptureContract.Model model,
      Er1CaptureContract.View rootView) {
    return new Er1CapturePresenter(model, rootView);
  }
}
