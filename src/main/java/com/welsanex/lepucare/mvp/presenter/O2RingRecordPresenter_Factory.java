/*
 * Builds O2RingRecordPresenter instances for Dagger. get constructs a presenter from the model and
 * view providers, then fills its four injected fields through
 * O2RingRecordPresenter_MembersInjector. Each get call reads every provider once and returns a new
 * presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.O2RingRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class O2RingRecordPresenter_Factory implements Factory<O2RingRecordPresenter> {

  /**
   * Constructor arguments for the presenter.
   */
  private final Provider<O2RingRecordContract.Model> modelProvider;
  private final Provider<O2RingRecordContract.View> rootViewProvider;
  /**
   * Field values assigned after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public O2RingRecordPresenter_Factory(
      Provider<O2RingRecordContract.Model> modelProvider,
      Provider<O2RingRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public O2RingRecordPresenter get() {
    // Construction comes first because the field injections need an existing instance. The fields
    // are then set in this order: error handler, application, image loader, app manager.
    O2RingRecordPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    O2RingRecordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    O2RingRecordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    O2RingRecordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    O2RingRecordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static O2RingRecordPresenter_Factory create(
      Provider<O2RingRecordContract.Model> modelProvider,
      Provider<O2RingRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new O2RingRecordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from its constructor arguments only; its injected fields stay null until
   * they are set.
   */
  public static O2RingRecordPresenter newInstance(
      O2RingRecordContract.Model model, O2RingRecordContract.View rootView) {
    return new O2RingRecordPresenter(model, rootView);
  }
}
