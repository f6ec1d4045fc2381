/*
 * Fills the four public @Inject fields of DatasChangeWeightPresenter after the presenter has been
 * constructed. injectMembers fetches one value from each provider per call and writes each one
 * through its own static method. The order is error handler, then application, image loader and
 * app manager. The fields are written directly, so the presenter can rely on them only once
 * injection has run, and its onDestroy sets them back to null.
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
public final class DatasChangeWeightPresenter_MembersInjector implements MembersInjector<DatasChangeWeightPresenter> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches the values current at
   * that time.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public DatasChangeWeightPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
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
  public void injectMembers(DatasChangeWeightPresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter.mErrorHandler")
  public static void injectMErrorHandler(DatasChangeWeightPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter.mApplication")
  public static void injectMApplication(DatasChangeWeightPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter.mImageLoader")
  public static void injectMImageLoader(DatasChangeWeightPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter.mAppManager")
  public static void injectMAppManager(DatasChangeWeightPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
