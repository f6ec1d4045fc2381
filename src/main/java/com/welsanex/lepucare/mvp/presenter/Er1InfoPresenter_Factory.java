/*
 * Builds Er1InfoPresenter in two ways. The instance factory's get() only calls the constructor
 * through newEr1InfoPresenter and leaves the injected fields unset. The static create returns a
 * Factory that constructs the presenter and immediately fills all four fields through
 * Er1InfoPresenter_MembersInjector's static setters. Callers that use get() still need a members
 * injection pass before using the presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1InfoContract;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Er1InfoPresenter_Factory implements Factory<Er1InfoPresenter> {
  private final Provider<Er1InfoContract.Model> modelProvider;

  private final Provider<Er1InfoContract.View> rootViewProvider;

  public Er1InfoPresenter_Factory(Provider<Er1InfoContract.Model> modelProvider,
      Provider<Er1InfoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1InfoPresenter get() {
    return newEr1InfoPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Proxies {@link Er1InfoPresenter#Er1InfoPresenter(Er1InfoContract.Model, Er1InfoContract.View)}.
   */
  public static Er1InfoPresenter newEr1InfoPresenter(Er1InfoContract.Model model,
      Er1InfoContract.View rootView) {
    return new Er1InfoPresenter(model, rootView);
  }

  public static Factory<Er1InfoPresenter> create(Provider<Er1InfoContract.Model> modelProvider,
      Provider<Er1InfoContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each call of the returned factory builds a new presenter and reads all six providers once;
    // nothing is cached between calls.
    return () -> {
      Er1InfoPresenter instance = newEr1InfoPresenter(modelProvider.get(), rootViewProvider.get());
      // This injection order differs from injectMembers, but each setter writes its own field, so
      // the result is the same.
      Er1InfoPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
      Er1InfoPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
      Er1InfoPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
      Er1InfoPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
      return instance;
    };
  }
}
