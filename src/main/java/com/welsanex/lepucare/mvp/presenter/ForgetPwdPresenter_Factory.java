/*
 * Builds ForgetPwdPresenter for Dagger from a model provider and a view provider. Each get call
 * pulls a value from both providers and passes them to the constructor. The four @Inject fields
 * are not set here; the members injector fills them.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ForgetPwdContract;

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
public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<ForgetPwdContract.Model> modelProvider;

  private final Provider<ForgetPwdContract.View> rootViewProvider;

  public ForgetPwdPresenter_Factory(Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // Whether the model and view are shared between presenters depends on how their providers are
    // bound, not on this factory.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static ForgetPwdPresenter newInstance(ForgetPwdContract.Model model,
      ForgetPwdContract.View rootView) {
    return new ForgetPwdPresenter(model, rootView);
  }
}
