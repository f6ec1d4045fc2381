/*
 * Creates RegisterPresenter instances for the activity scope noted in ScopeMetadata. Each time get
 * runs, it asks the model and view providers for fresh values and passes them to newInstance.
 * newInstance only runs the constructor, so this class does not fill mErrorHandler, mApplication,
 * mImageLoader or mAppManager.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.RegisterContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View> viewProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static RegisterPresenter newInstance(RegisterContract.Model model,
      RegisterContract.View view) {
    return new RegisterPresenter(model, view);
  }
}
