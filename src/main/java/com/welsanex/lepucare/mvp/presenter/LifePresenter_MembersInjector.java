/*
 * Dagger members injector that fills the four public injected fields of a LifePresenter after
 * construction. injectMembers reads each stored provider once and hands the value to the matching
 * static setter. The setters can also be called one by one.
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
public final class LifePresenter_MembersInjector implements MembersInjector<LifePresenter> {
  /**
   * One provider per injected field, read only when injectMembers runs.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LifePresenter_MembersInjector(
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
   * Sets error handler, application, image loader and app manager in that order, overwriting
   * existing values. The error handler must be in place before requestLife, which builds its
   * subscriber with it.
   */
  @Override
  public void injectMembers(LifePresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field assignments with no null check; null clears the field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LifePresenter.mErrorHandler")
  public static void injectErrorHandler(LifePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LifePresenter.mApplication")
  public static void injectApplication(LifePresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LifePresenter.mImageLoader")
  public static void injectImageLoader(LifePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LifePresenter.mAppManager")
  public static void injectAppManager(LifePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
