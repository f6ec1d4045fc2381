/*
 * Builds ConnectO2Presenter instances for Dagger from six providers. The model and view go to the
 * constructor, and the other four fill public fields through ConnectO2Presenter_MembersInjector.
 * newInstance only calls the constructor, so a presenter made that way keeps all four fields null
 * until it is injected. create just wraps the constructor, so callers can build the factory
 * without new.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.ConnectO2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectO2Presenter_Factory implements Factory<ConnectO2Presenter> {
  private final Provider<ConnectO2Contract.Model> modelProvider;

  private final Provider<ConnectO2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConnectO2Presenter_Factory(
      Provider<ConnectO2Contract.Model> modelProvider,
      Provider<ConnectO2Contract.View> rootViewProvider,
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

  public static ConnectO2Presenter_Factory create(
      Provider<ConnectO2Contract.Model> modelProvider,
      Provider<ConnectO2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConnectO2Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ConnectO2Presenter newInstance(ConnectO2Contract.Model model,
      ConnectO2Contract.View rootView) {
    return new ConnectO2Presenter(model, rootView);
  }

  @Override
  public ConnectO2Presenter get() {
    // Every call makes a new presenter and asks each provider once. The fields are set after
    // construction because the injector writes into an existing instance.
    ConnectO2Presenter instance = new ConnectO2Presenter(modelProvider.get(), rootViewProvider.get());
    // Injection order is error handler, Application, image loader, then app manager, which differs
    // from the field declaration order. No setter reads another field, so the order does not
    // change the result.
    ConnectO2Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ConnectO2Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ConnectO2Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ConnectO2Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
