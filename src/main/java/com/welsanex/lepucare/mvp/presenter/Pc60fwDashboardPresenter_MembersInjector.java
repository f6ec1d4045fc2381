/*
 * Fills four injected fields of an existing Pc60fwDashboardPresenter. injectMembers reads one
 * value from each provider and assigns it through the matching static setter. Each setter writes
 * one public field directly and can be called alone, and its @InjectedFieldSignature names the
 * field it targets. Until injectMembers runs, the error handler, Application, ImageLoader and
 * AppManager fields of a freshly constructed presenter stay null.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc60fwDashboardPresenter_MembersInjector implements MembersInjector<Pc60fwDashboardPresenter> {
  // Providers are kept rather than values, so each injectMembers call reads fresh values from
  // them.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public Pc60fwDashboardPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(Pc60fwDashboardPresenter instance) {
    // Order is error handler, Application, ImageLoader, AppManager, with one get() per provider
    // per call. Calling a single setter alone leaves the other three fields as they were.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter.mErrorHandler")
  public static void injectMErrorHandler(Pc60fwDashboardPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter.mApplication")
  public static void injectMApplication(Pc60fwDashboardPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter.mImageLoader")
  public static void injectMImageLoader(Pc60fwDashboardPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter.mAppManager")
  public static void injectMAppManager(Pc60fwDashboardPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
