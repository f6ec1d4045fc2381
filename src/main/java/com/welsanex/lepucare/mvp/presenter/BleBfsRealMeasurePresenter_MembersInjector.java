/*
 * Completes a BleBfsRealMeasurePresenter after construction by filling its four public injected
 * fields. One Provider per dependency is stored when the injector is built. injectMembers resolves
 * each provider and passes the value to a static setter that assigns the corresponding m-prefixed
 * field. Each setter can be used on its own to set just one field.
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
public final class BleBfsRealMeasurePresenter_MembersInjector implements MembersInjector<BleBfsRealMeasurePresenter> {
  /**
   * Kept as providers; each is resolved only when injectMembers is called.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BleBfsRealMeasurePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static alternative to the constructor; the arguments are stored in the given order.
   */
  public static MembersInjector<BleBfsRealMeasurePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BleBfsRealMeasurePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls get() on each provider exactly once, in the order error handler, application, image
   * loader, app manager. A throwing provider aborts the remaining assignments.
   */
  @Override
  public void injectMembers(BleBfsRealMeasurePresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Direct assignment to mErrorHandler; null or any other value is stored without a check.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter.mErrorHandler")
  public static void setErrorHandler(BleBfsRealMeasurePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter.mApplication")
  public static void setApplication(BleBfsRealMeasurePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter.mImageLoader")
  public static void setImageLoader(BleBfsRealMeasurePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter.mAppManager")
  public static void setAppManager(BleBfsRealMeasurePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
