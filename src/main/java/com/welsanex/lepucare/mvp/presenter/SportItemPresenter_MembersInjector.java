/*
 * Fills the four public injected fields of a SportItemPresenter after construction. injectMembers
 * queries each provider once and passes the value to a static setter, and each setter assigns it
 * directly to the matching presenter field. The setters can also be called alone with an existing
 * value.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class SportItemPresenter_MembersInjector implements MembersInjector<SportItemPresenter> {
  @Override
  public void injectMembers(SportItemPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers only; none is queried until injectMembers.
   */
  public SportItemPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Writes the public field directly, so the field must remain non-final and visible to this
   * package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemPresenter.mErrorHandler")
  public static void injectErrorHandler(SportItemPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemPresenter.mAppManager")
  public static void injectAppManager(SportItemPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemPresenter.mImageLoader")
  public static void injectImageLoader(SportItemPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemPresenter.mApplication")
  public static void injectApplication(SportItemPresenter instance, Application application) {
    instance.application = application;
  }
}
