/*
 * Dagger factory for Er1HrAlertPresenter: each get() pulls a model and a view from the providers
 * and calls the constructor through newEr1HrAlertPresenter, leaving field injection to
 * Er1HrAlertPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1HrAlertContract;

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
public final class Er1HrAlertPresenter_Factory implements Factory<Er1HrAlertPresenter> {
  private final Provider<Er1HrAlertContract.Model> modelProvider;

  private final Provider<Er1HrAlertContract.View> rootViewProvider;

  public Er1HrAlertPresenter_Factory(Provider<Er1HrAlertContract.Model> modelProvider,
      Provider<Er1HrAlertContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1HrAlertPresenter get() {
    // A new presenter is built on each call; keeping one per activity is the job of the component
    // that uses the ActivityScope metadata above.
    return newEr1HrAlertPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Proxies {@link Er1HrAlertPresenter#Er1HrAlertPresenter(Er1HrAlertContract.Model, Er1HrAlertContract.View)}.
   */
  public static Er1HrAlertPresenter newEr1HrAlertPresenter(Er1HrAlertContract.Model model,
      Er1HrAlertContract.View rootView) {
    return new Er1HrAlertPresenter(model, rootView);
  }
}
