/*
 * Fills the four public @Inject fields of an existing LogOutAccountPresenter. injectMembers
 * fetches one value from each provider and assigns it through a static per-field setter. It writes
 * the fields directly, so it depends on them staying public and must run after the constructor has
 * produced the instance.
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
public final class LogOutAccountPresenter_MembersInjector implements MembersInjector<LogOutAccountPresenter> {
  // One provider for each injected field; each is asked once per injectMembers call.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public LogOutAccountPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(LogOutAccountPresenter instance) {
    // Fields are set in the order error handler, app manager, image loader, application; if a
    // provider throws, the fields after it stay unset.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectApplication(instance, mApplicationProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. The setter is static so
  // other code can assign a single field without building the injector.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter.mErrorHandler")
  public static void injectErrorHandler(LogOutAccountPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter.mAppManager")
  public static void injectAppManager(LogOutAccountPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter.mImageLoader")
  public static void injectImageLoader(LogOutAccountPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter.mApplication")
  public static void injectApplication(LogOutAccountPresenter instance, Application application) {
    instance.mApplication = application;
  }
}
