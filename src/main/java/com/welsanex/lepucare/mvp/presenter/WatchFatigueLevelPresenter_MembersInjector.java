/*
 * Fills the four public injected fields of an already constructed WatchFatigueLevelPresenter.
 * injectMembers reads one value from each stored provider and hands it to the matching static
 * setter. The setters assign the fields directly, which works because the fields are public. They
 * can also be called one at a time with a value already in hand.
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
public final class WatchFatigueLevelPresenter_MembersInjector implements MembersInjector<WatchFatigueLevelPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WatchFatigueLevelPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * The fields are set in a fixed order, error handler first and app manager last. Each provider
   * is asked once per call, so two presenters get the same instance only if that provider returns
   * it again.
   */
  @Override
  public void injectMembers(WatchFatigueLevelPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * No check is made, so whatever the provider returns, null included, is stored as is. The
   * presenter's onDestroy later resets this field to null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter.mErrorHandler")
  public static void injectMErrorHandler(WatchFatigueLevelPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter.mApplication")
  public static void injectMApplication(WatchFatigueLevelPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter.mImageLoader")
  public static void injectMImageLoader(WatchFatigueLevelPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter.mAppManager")
  public static void injectMAppManager(WatchFatigueLevelPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
