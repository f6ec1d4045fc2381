/*
 * Assigns the error handler, application, image loader and app manager fields of a constructed
 * ZxEcgRecordPresenter. injectMembers reads each provider once and forwards the value to a static
 * setter, which writes the field directly, so those fields have to be visible from this package.
 * The setters here carry an M in their names, such as injectMErrorHandler, and write the same four
 * fields.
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

@DaggerGenerated
@QualifierMetadata
public final class ZxEcgRecordPresenter_MembersInjector implements MembersInjector<ZxEcgRecordPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ZxEcgRecordPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(ZxEcgRecordPresenter instance) {
    // The order follows field declaration, and a repeat call replaces all four values with fresh
    // provider results.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  /**
   * Names the field written by this setter; calling it on its own sets just the error handler.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter.mErrorHandler")
  public static void injectMErrorHandler(ZxEcgRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter.mApplication")
  public static void injectMApplication(ZxEcgRecordPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter.mImageLoader")
  public static void injectMImageLoader(ZxEcgRecordPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter.mAppManager")
  public static void injectMAppManager(ZxEcgRecordPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
