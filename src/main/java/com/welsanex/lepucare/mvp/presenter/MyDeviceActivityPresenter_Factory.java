/*
 * Builds MyDeviceActivityPresenter for Dagger and keeps one provider per dependency. Each get call
 * asks the model and view providers for the constructor arguments. It then asks the other four
 * providers for values and writes them into the new presenter's public fields through the members
 * injector's static setters. Between construction and those four writes inside get, the
 * presenter's helper fields are still null.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.MyDeviceActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyDeviceActivityPresenter_Factory implements Factory<MyDeviceActivityPresenter> {
  /**
   * Providers are held rather than values, so each get asks them again. Whether that yields the
   * same instance depends on how each provider was bound.
   */
  private final Provider<MyDeviceActivityContract.Model> modelProvider;
  private final Provider<MyDeviceActivityContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public MyDeviceActivityPresenter_Factory(Provider<MyDeviceActivityContract.Model> modelProvider,
      Provider<MyDeviceActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MyDeviceActivityPresenter_Factory create(Provider<MyDeviceActivityContract.Model> modelProvider,
      Provider<MyDeviceActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyDeviceActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without its four fields, so a caller that uses this directly has to
   * inject them itself.
   */
  public static MyDeviceActivityPresenter newInstance(MyDeviceActivityContract.Model model, MyDeviceActivityContract.View rootView) {
    return new MyDeviceActivityPresenter(model, rootView);
  }

  @Override
  public MyDeviceActivityPresenter get() {
    MyDeviceActivityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The fields are written through the members injector's static setters, so the assignment of
    // each field lives in one place.
    MyDeviceActivityPresenter_MembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    MyDeviceActivityPresenter_MembersInjector.injectApplication(instance, mApplicationProvider.get());
    MyDeviceActivityPresenter_MembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    MyDeviceActivityPresenter_MembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
