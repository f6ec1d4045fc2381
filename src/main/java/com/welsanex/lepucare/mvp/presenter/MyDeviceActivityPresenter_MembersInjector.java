/*
 * Sets the four injected fields of an already built MyDeviceActivityPresenter. Dagger can call
 * injectMembers, which uses the stored providers, while the factory calls the static inject
 * methods directly with values it has already fetched. Both routes end in the same plain field
 * assignments, one per public @Inject field. Adding or renaming an injected field in the presenter
 * needs a matching provider, setter and signature string here.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyDeviceActivityPresenter_MembersInjector implements MembersInjector<MyDeviceActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public MyDeviceActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static entry point that wraps the four providers in a new injector; nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<MyDeviceActivityPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyDeviceActivityPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(MyDeviceActivityPresenter instance) {
    // Each provider is asked once per call, in the same order the factory uses, and a null from a
    // provider is written as null.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation only names the field this setter writes; the assignment below is what actually
   * sets the value.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter.mErrorHandler")
  public static void injectErrorHandler(MyDeviceActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter.mApplication")
  public static void injectApplication(MyDeviceActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter.mImageLoader")
  public static void injectImageLoader(MyDeviceActivityPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter.mAppManager")
  public static void injectAppManager(MyDeviceActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
