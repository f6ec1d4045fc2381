/*
 * Fills the four public injected fields of a BodyFatDataSharePresenter once it has been
 * constructed. The stored Provider instances are resolved in injectMembers, and each value goes to
 * a static setter that assigns the matching m-prefixed field. mErrorHandler, set here, is the
 * handler share() reports failures to.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class BodyFatDataSharePresenter_MembersInjector implements MembersInjector<BodyFatDataSharePresenter> {
  /**
   * Providers are stored as given and resolved only during injectMembers.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BodyFatDataSharePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it keeps the providers in the order received.
   */
  public static MembersInjector<BodyFatDataSharePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BodyFatDataSharePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Resolves each provider once, in order: error handler, application, image loader, app manager.
   * If one throws, the later fields are not assigned.
   */
  @Override
  public void injectMembers(BodyFatDataSharePresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns mErrorHandler as given. Passing null leaves share() unable to report errors, because
   * of its null check.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter.mErrorHandler")
  public static void setErrorHandler(BodyFatDataSharePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter.mApplication")
  public static void setApplication(BodyFatDataSharePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter.mImageLoader")
  public static void setImageLoader(BodyFatDataSharePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter.mAppManager")
  public static void setAppManager(BodyFatDataSharePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
