/*
 * Assigns the presenter's four @Inject fields from providers. It can set them all at once through
 * injectMembers, or one at a time through the static inject methods that
 * O2RingRecordPresenter_Factory calls after construction.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class O2RingRecordPresenter_MembersInjector implements MembersInjector<O2RingRecordPresenter> {

  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public O2RingRecordPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {

    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;

  }

  public static MembersInjector<O2RingRecordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {

    return new O2RingRecordPresenter_MembersInjector(
      mErrorHandlerProvider,
      mApplicationProvider,
      mImageLoaderProvider,
      mAppManagerProvider);
  }


  /**
   * Reads each provider once per call, so injecting the same presenter twice stores whatever the
   * providers return each time.
   */
  @Override
  public void injectMembers(O2RingRecordPresenter instance) {

      injectMErrorHandler(instance, mErrorHandlerProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
      injectMImageLoader(instance, mImageLoaderProvider.get());
      injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Writes the public field directly with no null check, so a null handler is stored as is.
   */
  public static void injectMErrorHandler(O2RingRecordPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(O2RingRecordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(O2RingRecordPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(O2RingRecordPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

}
