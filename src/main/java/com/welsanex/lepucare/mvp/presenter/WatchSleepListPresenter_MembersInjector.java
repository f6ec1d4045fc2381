/*
 * Fills the four public injected fields of an already built WatchSleepListPresenter. injectMembers
 * pulls one value from each stored provider and passes it to a static setter that assigns the
 * field directly. The setters can also be called one by one with values obtained elsewhere.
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
public final class WatchSleepListPresenter_MembersInjector implements MembersInjector<WatchSleepListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WatchSleepListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * The order is fixed: error handler, application, image loader, app manager. Each provider is
   * asked once per call, so two presenters share an instance only if that provider returns the
   * same one.
   */
  @Override
  public void injectMembers(WatchSleepListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The value is stored unchecked, so a null from the provider is kept as is. The presenter's
   * onDestroy sets this field back to null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter.mErrorHandler")
  public static void injectMErrorHandler(WatchSleepListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter.mApplication")
  public static void injectMApplication(WatchSleepListPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter.mImageLoader")
  public static void injectMImageLoader(WatchSleepListPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchSleepListPresenter.mAppManager")
  public static void injectMAppManager(WatchSleepListPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
