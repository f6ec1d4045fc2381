/*
 * Fills the four public injected fields of a SportItemMapPresenter after construction.
 * injectMembers queries each provider once and passes the value to a static setter, and each
 * setter assigns it directly to the matching field of the given presenter. The setters can also be
 * used alone with an existing value, and the annotation on each one records a field signature
 * string.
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
public final class SportItemMapPresenter_MembersInjector implements MembersInjector<SportItemMapPresenter> {
  @Override
  public void injectMembers(SportItemMapPresenter instance) {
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
   * Stores the providers without querying them; values are fetched only inside injectMembers.
   */
  public SportItemMapPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Assigns the public errorHandler field directly, which is why that field must stay non-final
   * and visible to this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter.mErrorHandler")
  public static void injectErrorHandler(SportItemMapPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter.mAppManager")
  public static void injectAppManager(SportItemMapPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter.mImageLoader")
  public static void injectImageLoader(SportItemMapPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter.mApplication")
  public static void injectApplication(SportItemMapPresenter instance, Application application) {
    instance.application = application;
  }
}
