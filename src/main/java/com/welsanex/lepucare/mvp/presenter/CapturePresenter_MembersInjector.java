/*
 * Fills the four public injected fields of CapturePresenter once the presenter exists.
 * injectMembers takes one value from each provider per call and writes them in a fixed order:
 * error handler, application, image loader, app manager. The static inject methods each set one
 * field directly and can be used without the providers. The error handler must be written before
 * bindServiceCode runs, because that method passes it to its subscriber.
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
public final class CapturePresenter_MembersInjector implements MembersInjector<CapturePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CapturePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Pulls each dependency once per injection; calling this again replaces all four fields with
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(CapturePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes the handler that bindServiceCode passes to its ErrorHandleSubscriber.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.CapturePresenter.mErrorHandler")
  public static void injectErrorHandler(CapturePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.CapturePresenter.mApplication")
  public static void injectApplication(CapturePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.CapturePresenter.mImageLoader")
  public static void injectImageLoader(CapturePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.CapturePresenter.mAppManager")
  public static void injectAppManager(CapturePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
