/*
 * Builds PerfectInfoPresenter objects for Dagger. get() obtains a model and a view from its
 * providers and passes them to newInstance, which calls the presenter's constructor. ActivityScope
 * is only metadata here, since this class holds no instance and returns a new presenter each time.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract.Model;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract.View;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PerfectInfoPresenter_Factory implements Factory<PerfectInfoPresenter> {
  private final Provider<PerfectInfoContract.Model> modelProvider;
  private final Provider<PerfectInfoContract.View> rootViewProvider;

  public PerfectInfoPresenter_Factory(Provider<PerfectInfoContract.Model> modelProvider, Provider<PerfectInfoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PerfectInfoPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static PerfectInfoPresenter_Factory create(Provider<PerfectInfoContract.Model> modelProvider, Provider<PerfectInfoContract.View> rootViewProvider) {
    return new PerfectInfoPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Only the constructor runs. updateUserInfo needs mErrorHandler, which stays null until
   * PerfectInfoPresenter_MembersInjector sets it.
   */
  public static PerfectInfoPresenter newInstance(PerfectInfoContract.Model model,
      PerfectInfoContract.View rootView) {
    return new PerfectInfoPresenter(model, rootView);
  }
}
