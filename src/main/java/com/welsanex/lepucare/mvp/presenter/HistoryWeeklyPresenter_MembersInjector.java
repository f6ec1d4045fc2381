/*
 * Dagger members injector that fills the four public injected fields of a HistoryWeeklyPresenter
 * once the factory has built it. injectMembers reads each provider once and passes the value to a
 * static setter. The static setters can also be called on their own to set a single field.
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
public final class HistoryWeeklyPresenter_MembersInjector
    implements MembersInjector<HistoryWeeklyPresenter> {
  /**
   * One provider per injected field. They are stored at construction and only read inside
   * injectMembers, so each injection gets whatever value its provider returns at that moment.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HistoryWeeklyPresenter_MembersInjector(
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
   * Sets the error handler, application, image loader and app manager in that order. Each provider
   * is called exactly once per instance, and an existing value in the field is overwritten.
   */
  @Override
  public void injectMembers(HistoryWeeklyPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field assignments with no null check; passing null leaves the field empty.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter.mErrorHandler")
  public static void injectErrorHandler(
      HistoryWeeklyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter.mApplication")
  public static void injectApplication(HistoryWeeklyPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter.mImageLoader")
  public static void injectImageLoader(HistoryWeeklyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter.mAppManager")
  public static void injectAppManager(HistoryWeeklyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
