/*
 * Fills the four injected fields of an already constructed WelcomePresenter. injectMembers reads
 * one value from each stored provider and passes it to the matching static setter, which assigns
 * the field directly. The setters can also be used one at a time with a value already in hand.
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
public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WelcomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * The order is fixed, error handler first and app manager last. Each provider is asked once per
   * injected presenter, so shared instances depend on what the providers return.
   */
  @Override
  public void injectMembers(WelcomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The value is written unchecked, so a null from the provider is stored as is. The annotation
   * string records which field this setter writes.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WelcomePresenter.mErrorHandler")
  public static void injectMErrorHandler(WelcomePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WelcomePresenter.mApplication")
  public static void injectMApplication(WelcomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WelcomePresenter.mImageLoader")
  public static void injectMImageLoader(WelcomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WelcomePresenter.mAppManager")
  public static void injectMAppManager(WelcomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
