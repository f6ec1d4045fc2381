/*
 * Dagger members injector for AIServicePresenter's four @Inject fields. injectMembers pulls one
 * value from each provider and assigns it through a static method per field, and the factory calls
 * those same static methods directly after constructing the presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AIServicePresenter_MembersInjector implements MembersInjector<AIServicePresenter> {
  /**
   * One provider per injected field, kept so each injectMembers call resolves them afresh.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public AIServicePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<AIServicePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // create only wraps the constructor, mirroring the factory's create.
    return new AIServicePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(AIServicePresenter instance) {
    // Each provider is read at injection time, so a scoped binding yields its shared instance and
    // an unscoped one a new object.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AIServicePresenter.mErrorHandler")
  public static void injectMErrorHandler(AIServicePresenter instance, RxErrorHandler mErrorHandler) {
    // A plain field write with no null check; whatever the provider returns is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AIServicePresenter.mApplication")
  public static void injectMApplication(AIServicePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AIServicePresenter.mImageLoader")
  public static void injectMImageLoader(AIServicePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AIServicePresenter.mAppManager")
  public static void injectMAppManager(AIServicePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
