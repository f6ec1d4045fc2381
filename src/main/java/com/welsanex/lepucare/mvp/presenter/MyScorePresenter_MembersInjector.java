/*
 * Sets the four public @Inject fields of a MyScorePresenter after it exists. Two routes lead here:
 * injectMembers pulls one value from each stored provider and hands it on, and the factory calls
 * the static setters with values it fetched itself. Every setter is a single assignment, so
 * nothing checks values and a provider's null lands in the field as it is.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyScorePresenter_MembersInjector implements MembersInjector<MyScorePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the four providers for later calls to injectMembers.
   */
  public MyScorePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Wraps the providers without calling any of them; values are fetched only in injectMembers.
   */
  public static MembersInjector<MyScorePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyScorePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(MyScorePresenter instance) {
    // The order here (error handler, application, image loader, app manager) matches the factory's
    // get, so both routes set the fields in the same sequence.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The string is metadata naming the written field; the assignment below does the actual work.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyScorePresenter.mErrorHandler")
  public static void injectErrorHandler(MyScorePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyScorePresenter.mApplication")
  public static void injectApplication(MyScorePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyScorePresenter.mImageLoader")
  public static void injectImageLoader(MyScorePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyScorePresenter.mAppManager")
  public static void injectAppManager(MyScorePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
