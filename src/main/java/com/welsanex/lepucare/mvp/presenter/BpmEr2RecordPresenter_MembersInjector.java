/*
 * Fills the four injectable fields of a BpmEr2RecordPresenter that already exists. injectMembers
 * pulls one value from each provider and hands it to one static setter per field, and those
 * setters can also be called alone with a value in hand. BpmEr2RecordPresenter_Factory sets none
 * of these fields, so a presenter gets them only when injectMembers or the setters run on it.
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
public final class BpmEr2RecordPresenter_MembersInjector implements MembersInjector<BpmEr2RecordPresenter> {
  /**
   * Providers are held unresolved and only queried inside injectMembers, so creating the injector
   * fetches no dependency.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BpmEr2RecordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<BpmEr2RecordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new BpmEr2RecordPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider,
        mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Overwrites whatever the fields held, so calling it twice replaces them with the providers'
   * current values.
   */
  @Override
  public void injectMembers(BpmEr2RecordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation string names the exact presenter field this setter writes and must match it if
   * the field is renamed. There is no null check, so a null value is stored as is.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter.mErrorHandler")
  public static void injectMErrorHandler(BpmEr2RecordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter.mApplication")
  public static void injectMApplication(BpmEr2RecordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter.mImageLoader")
  public static void injectMImageLoader(BpmEr2RecordPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * This is the last of the four writes; their order is fixed, but no write depends on another.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter.mAppManager")
  public static void injectMAppManager(BpmEr2RecordPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
