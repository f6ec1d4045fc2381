/*
 * Fills the four public injected fields of an already constructed WeeklyDetailsPresenter.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * setter, which assigns the field directly. Each setter can also be called on its own with a value
 * already at hand.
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
public final class WeeklyDetailsPresenter_MembersInjector implements MembersInjector<WeeklyDetailsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WeeklyDetailsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * The fields are set in a fixed order, error handler first and app manager last. Each provider
   * is asked once per call, so whether presenters share an instance depends only on what the
   * providers return.
   */
  @Override
  public void injectMembers(WeeklyDetailsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * No check is made, so a null from the provider is stored unchanged. The presenter's onDestroy
   * clears this field again.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter.mErrorHandler")
  public static void injectMErrorHandler(WeeklyDetailsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter.mApplication")
  public static void injectMApplication(WeeklyDetailsPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter.mImageLoader")
  public static void injectMImageLoader(WeeklyDetailsPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter.mAppManager")
  public static void injectMAppManager(WeeklyDetailsPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
