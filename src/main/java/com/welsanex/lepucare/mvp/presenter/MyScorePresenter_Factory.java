/*
 * Builds MyScorePresenter for Dagger. Each get asks the model and view providers for constructor
 * arguments and creates the presenter. It then fills the error handler, application, image loader
 * and app manager fields through MyScorePresenter_MembersInjector's static setters. Providers are
 * queried on every get, so the factory itself caches nothing.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.MyScoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyScorePresenter_Factory implements Factory<MyScorePresenter> {
  private final Provider<MyScoreContract.Model> modelProvider;
  private final Provider<MyScoreContract.View> rootViewProvider;
  /**
   * One provider per injected field, in the same order as the presenter's field declarations.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public MyScorePresenter_Factory(Provider<MyScoreContract.Model> modelProvider,
      Provider<MyScoreContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static entry point that wraps the six providers in a new factory without fetching from any of
   * them.
   */
  public static MyScorePresenter_Factory create(Provider<MyScoreContract.Model> modelProvider,
      Provider<MyScoreContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyScorePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor call only; a presenter from here has null helper fields until something injects
   * them.
   */
  public static MyScorePresenter newInstance(MyScoreContract.Model model, MyScoreContract.View rootView) {
    return new MyScorePresenter(model, rootView);
  }

  @Override
  public MyScorePresenter get() {
    MyScorePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Injection happens after construction, so the constructor cannot use these fields; they are
    // set in this order before get returns.
    MyScorePresenter_MembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    MyScorePresenter_MembersInjector.injectApplication(instance, mApplicationProvider.get());
    MyScorePresenter_MembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    MyScorePresenter_MembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
