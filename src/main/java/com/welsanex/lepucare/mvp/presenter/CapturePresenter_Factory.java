/*
 * Dagger factory for CapturePresenter. get asks the model and view providers for one instance each
 * on every call and constructs the presenter through newInstance. The injected fields stay null
 * until the members injector runs. The ActivityScope metadata is applied by the owning component,
 * not here.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.CaptureContract.Model;
import com.welsanex.lepucare.mvp.contract.CaptureContract.View;
import com.welsanex.lepucare.mvp.contract.CaptureContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class CapturePresenter_Factory implements Factory<CapturePresenter> {
  private final Provider<CaptureContract.Model> modelProvider;

  private final Provider<CaptureContract.View> rootViewProvider;

  public CapturePresenter_Factory(Provider<CaptureContract.Model> modelProvider,
      Provider<CaptureContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CapturePresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Constructs the presenter from supplied instances, bypassing the providers.
   */
  public static CapturePresenter newInstance(CaptureContract.Model model, CaptureContract.View rootView) {
    return new CapturePresenter(model, rootView);
  }
}
