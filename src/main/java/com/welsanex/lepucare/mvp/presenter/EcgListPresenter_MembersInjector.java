/*
 * Fills four public framework fields of an EcgListPresenter (error handler, Application, image
 * loader and app manager) from providers held since construction. injectMembers pulls one value
 * from each provider at call time and passes it to the matching static setter, in that order.
 * Unlike the other presenters' injectors, the target fields here have no m prefix, while the
 * setter and provider names keep it.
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
public final class EcgListPresenter_MembersInjector implements MembersInjector<EcgListPresenter> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks every provider again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EcgListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Replaces all four fields on every call and leaves the presenter's model and view untouched.
   */
  @Override
  public void injectMembers(EcgListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The method name says mErrorHandler, but the annotation and the assignment both target the
   * field errorHandler. A rename must keep those two in step, not the method name.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgListPresenter.errorHandler")
  public static void injectMErrorHandler(EcgListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgListPresenter.application")
  public static void injectMApplication(EcgListPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgListPresenter.imageLoader")
  public static void injectMImageLoader(EcgListPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgListPresenter.appManager")
  public static void injectMAppManager(EcgListPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
