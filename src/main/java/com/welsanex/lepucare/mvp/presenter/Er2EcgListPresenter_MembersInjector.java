/*
 * Fills the four injected fields of an Er2EcgListPresenter after construction. injectMembers takes
 * one value from each stored provider and hands it to the matching static method. That method
 * writes the presenter's field directly under its own name: errorHandler, application, imageLoader
 * or appManager, none with an m prefix. Each static method can also be used alone, and names its
 * target in InjectedFieldSignature.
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
public final class Er2EcgListPresenter_MembersInjector implements MembersInjector<Er2EcgListPresenter> {
  // The providers are kept, not their values, so each injectMembers call on another presenter asks
  // them again.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public Er2EcgListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter.appManager")
  public static void injectAppManager(Er2EcgListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter.application")
  public static void injectApplication(Er2EcgListPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter.errorHandler")
  public static void injectErrorHandler(Er2EcgListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter.imageLoader")
  public static void injectImageLoader(Er2EcgListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // The order is fixed: error handler, application, image loader, app manager. Each provider is
  // asked once per call, and a null it returns is stored unchecked.
  @Override
  public void injectMembers(Er2EcgListPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }
}
