/*
 * Fills the four public @Inject fields of DeviceInfoPresenter once it has been constructed.
 * injectMembers fetches one value from each provider and writes it through a per-field static
 * method, in this order: error handler, application, image loader, app manager. The firmware
 * chains pass mErrorHandler to their subscribers, so injection must run before checkFirmwareUpdate
 * is called.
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
public final class DeviceInfoPresenter_MembersInjector implements MembersInjector<DeviceInfoPresenter> {
  /**
   * Providers are held instead of values, so every injectMembers call fetches the values current
   * at that time.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public DeviceInfoPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each provider is asked once per injected instance; whether it returns a shared or a new object
   * depends on its Dagger binding.
   */
  @Override
  public void injectMembers(DeviceInfoPresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter.mErrorHandler")
  public static void injectMErrorHandler(DeviceInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter.mApplication")
  public static void injectMApplication(DeviceInfoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter.mImageLoader")
  public static void injectMImageLoader(DeviceInfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter.mAppManager")
  public static void injectMAppManager(DeviceInfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
