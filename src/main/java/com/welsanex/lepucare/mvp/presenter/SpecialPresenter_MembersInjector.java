/*
 * Assigns the error handler, application, image loader and app manager to a constructed
 * SpecialPresenter. injectMembers pulls one value from each stored provider and hands it to a
 * static helper that writes the public field directly. The helpers are also usable one at a time,
 * for example to replace a single dependency.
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
public final class SpecialPresenter_MembersInjector implements MembersInjector<SpecialPresenter> {
  /**
   * Only providers are stored here, so values are fetched at injection time and not when this
   * object is built.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SpecialPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(SpecialPresenter instance) {
    // The order of assignment is fixed. Every call invokes each provider's get() once, so
    // re-injecting the same presenter replaces all four fields.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the presenter field that this helper assigns.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SpecialPresenter.mErrorHandler")
  public static void injectMErrorHandler(SpecialPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SpecialPresenter.mApplication")
  public static void injectMApplication(SpecialPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SpecialPresenter.mImageLoader")
  public static void injectMImageLoader(SpecialPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SpecialPresenter.mAppManager")
  public static void injectMAppManager(SpecialPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
