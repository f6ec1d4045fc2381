/*
 * Builds LogOutAccountPresenter by taking a Model and a View from its two providers and passing
 * them to the constructor. It handles only constructor injection; the four @Inject fields are set
 * separately by LogOutAccountPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.LogOutAccountContract;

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
public final class LogOutAccountPresenter_Factory implements Factory<LogOutAccountPresenter> {
  private final Provider<LogOutAccountContract.Model> modelProvider;

  private final Provider<LogOutAccountContract.View> rootViewProvider;

  public LogOutAccountPresenter_Factory(Provider<LogOutAccountContract.Model> modelProvider,
      Provider<LogOutAccountContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LogOutAccountPresenter get() {
    // Every get() asks both providers again and constructs a new presenter.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  // Static so callers that already hold a Model and View can construct the presenter without any
  // providers.
  public static LogOutAccountPresenter newInstance(LogOutAccountContract.Model model,
      LogOutAccountContract.View rootView) {
    return new LogOutAccountPresenter(model, rootView);
  }
}
