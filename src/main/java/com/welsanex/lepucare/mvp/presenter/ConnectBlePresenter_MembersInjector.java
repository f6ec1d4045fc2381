/*
 * Fills the four injected fields of a ConnectBlePresenter that already exists: error handler, app
 * manager, image loader and application. The constructor stores one provider per field.
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * field directly. The static setters can also be called on their own to set a single field without
 * touching the others.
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
public final class ConnectBlePresenter_MembersInjector
    implements MembersInjector<ConnectBlePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Application> applicationProvider;

  public ConnectBlePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ConnectBlePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter.mErrorHandler")
  public static void injectErrorHandler(ConnectBlePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Each setter is a plain field write, so the target fields must stay reachable from this
    // package; making one private would break this injector.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter.mAppManager")
  public static void injectAppManager(ConnectBlePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter.mImageLoader")
  public static void injectImageLoader(ConnectBlePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter.mApplication")
  public static void injectApplication(ConnectBlePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
