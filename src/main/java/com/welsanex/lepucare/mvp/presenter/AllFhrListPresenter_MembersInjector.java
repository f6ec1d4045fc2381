/*
 * Writes the four injected dependencies into an existing AllFhrListPresenter: the RxErrorHandler,
 * the Application, the ImageLoader and the AppManager. injectMembers pulls one value from each
 * provider and hands it to a public static setter, one per field. The fields written here are
 * errorHandler, application, imageLoader and appManager. They lack the m prefix used by the other
 * presenters in this package, while the provider fields keep the m-prefixed names.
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
public final class AllFhrListPresenter_MembersInjector implements MembersInjector<AllFhrListPresenter> {
  // Providers are stored instead of resolved values, so each injection asks for the dependency at
  // that moment.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AllFhrListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(AllFhrListPresenter instance) {
    // Each provider's get() runs once per call, in this order. An exception from a provider stops
    // the remaining writes.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // Names AllFhrListPresenter.errorHandler as the injected field for Dagger. The assignment has no
  // null check.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter.errorHandler")
  public static void injectErrorHandler(AllFhrListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter.application")
  public static void injectApplication(AllFhrListPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter.imageLoader")
  public static void injectImageLoader(AllFhrListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter.appManager")
  public static void injectAppManager(AllFhrListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
