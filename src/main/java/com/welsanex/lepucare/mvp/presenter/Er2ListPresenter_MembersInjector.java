/*
 * Writes the four @Inject fields of an Er2ListPresenter once it exists. injectMembers pulls one
 * value from each stored provider and passes it to the matching static method, which assigns
 * mErrorHandler, mApplication, mImageLoader or mAppManager directly. Each static method can set
 * its single field alone and names that field in InjectedFieldSignature.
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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("unchecked")
public final class Er2ListPresenter_MembersInjector implements MembersInjector<Er2ListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public Er2ListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * The order is fixed: error handler, application, image loader, app manager. Each provider is
   * asked once per call, so a provider that makes new objects gives each presenter its own, and a
   * null is stored unchecked.
   */
  @Override
  public void injectMembers(Er2ListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2ListPresenter.mErrorHandler")
  public static void injectMErrorHandler(
      Er2ListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2ListPresenter.mApplication")
  public static void injectMApplication(
      Er2ListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2ListPresenter.mImageLoader")
  public static void injectMImageLoader(
      Er2ListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er2ListPresenter.mAppManager")
  public static void injectMAppManager(
      Er2ListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
