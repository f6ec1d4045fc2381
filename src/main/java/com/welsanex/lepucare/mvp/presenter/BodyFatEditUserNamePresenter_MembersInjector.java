/*
 * Sets the four public injected fields of a BodyFatEditUserNamePresenter after it is constructed.
 * Providers are stored at creation. injectMembers resolves each one and passes the value to a
 * static setter that writes the matching m-prefixed field. mErrorHandler, filled here, is the
 * handler changeUserName gives to its ErrorHandleSubscriber.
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
public final class BodyFatEditUserNamePresenter_MembersInjector implements MembersInjector<BodyFatEditUserNamePresenter> {
  /**
   * Held as providers; values are obtained only when injectMembers runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BodyFatEditUserNamePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same effect as the constructor, with the providers stored in the order given.
   */
  public static MembersInjector<BodyFatEditUserNamePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BodyFatEditUserNamePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Resolves each provider once, in order: error handler, application, image loader, app manager.
   * An exception from any provider leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(BodyFatEditUserNamePresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Stores the handler in mErrorHandler without a check. Whatever is stored here is what
   * changeUserName passes to ErrorHandleSubscriber.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter.mErrorHandler")
  public static void setErrorHandler(BodyFatEditUserNamePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter.mApplication")
  public static void setApplication(BodyFatEditUserNamePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter.mImageLoader")
  public static void setImageLoader(BodyFatEditUserNamePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter.mAppManager")
  public static void setAppManager(BodyFatEditUserNamePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
