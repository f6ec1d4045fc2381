/*
 * Fills the four @Inject fields of an already constructed Er1GetAiPresenter from its providers.
 * injectMembers reads each provider once per call and hands the value to a static setter, which
 * writes the public field directly. This must run after the constructor and before any request
 * method, because those pass mErrorHandler to their subscribers.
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
public final class Er1GetAiPresenter_MembersInjector implements MembersInjector<Er1GetAiPresenter> {
  // The providers are fixed when the injector is built; values are fetched from them only when
  // injectMembers runs.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1GetAiPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(Er1GetAiPresenter instance) {
    // The four assignments touch separate fields, so their order has no effect on the result.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The signature string records the exact field this setter writes, and the setter is static, so
  // a caller can inject that one field without an injector instance.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter.mErrorHandler")
  public static void injectMErrorHandler(Er1GetAiPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter.mAppManager")
  public static void injectMAppManager(Er1GetAiPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter.mImageLoader")
  public static void injectMImageLoader(Er1GetAiPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter.mApplication")
  public static void injectMApplication(Er1GetAiPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
