/*
 * Fills the four field-injected dependencies of a BpRecordDetailPresenter once it has been
 * constructed. Each provider is stored when the injector is built. injectMembers then reads each
 * provider once and hands the value to a static setter that writes one presenter field. The static
 * setters can also be called alone to set a single field without touching the others.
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
public final class BpRecordDetailPresenter_MembersInjector implements MembersInjector<BpRecordDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public BpRecordDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BpRecordDetailPresenter instance) {
    // Reads the providers in a fixed order: error handler, app manager, image loader, then
    // application. Every call to get() happens even if a field already holds a value, so earlier
    // values are overwritten.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The method and provider names carry an M prefix, but the field written is errorHandler. The
   * same holds for appManager, imageLoader and application below.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter.errorHandler")
  public static void injectMErrorHandler(BpRecordDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter.appManager")
  public static void injectMAppManager(BpRecordDetailPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter.imageLoader")
  public static void injectMImageLoader(BpRecordDetailPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter.application")
  public static void injectMApplication(BpRecordDetailPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }
}
