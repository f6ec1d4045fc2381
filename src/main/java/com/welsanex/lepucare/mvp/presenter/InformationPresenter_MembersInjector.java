/*
 * Dagger members injector that fills the four public injected fields of an InformationPresenter
 * after the factory has built it. injectMembers reads each stored provider once and hands the
 * value to the static setter for that field. The setters can also be called one at a time.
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
public final class InformationPresenter_MembersInjector
    implements MembersInjector<InformationPresenter> {
  /**
   * One provider per injected field. They are only read in injectMembers, so each injection gets
   * whatever value the provider returns at that call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public InformationPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Sets error handler, application, image loader and app manager in that order, one provider call
   * each, overwriting any values already present. The presenter's error handler has to be set
   * before requestInformation runs, because the subscriber is built with it.
   */
  @Override
  public void injectMembers(InformationPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field assignments with no null check; a null argument leaves the field empty.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.InformationPresenter.mErrorHandler")
  public static void injectErrorHandler(
      InformationPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.InformationPresenter.mApplication")
  public static void injectApplication(InformationPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.InformationPresenter.mImageLoader")
  public static void injectImageLoader(InformationPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.InformationPresenter.mAppManager")
  public static void injectAppManager(InformationPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
