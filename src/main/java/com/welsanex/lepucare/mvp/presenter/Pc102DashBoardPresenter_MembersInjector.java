/*
 * Fills four injected fields of an existing Pc102DashBoardPresenter. injectMembers reads one value
 * from each provider and assigns it through the matching static setter. Unlike the other
 * presenters' injectors, three of the target fields here are named application, imageLoader and
 * appManager; only the error handler goes into an m-prefixed field, mErrorHandler. The
 * @InjectedFieldSignature on each setter names the exact field written, so a field rename in the
 * presenter must match it.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc102DashBoardPresenter_MembersInjector implements MembersInjector<Pc102DashBoardPresenter> {
  // Providers are kept rather than values, so each injectMembers call reads fresh values from
  // them.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public Pc102DashBoardPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(Pc102DashBoardPresenter instance) {
    // Order is error handler, Application, ImageLoader, AppManager, with one get() per provider
    // per call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter.mErrorHandler")
  public static void injectMErrorHandler(Pc102DashBoardPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter.application")
  public static void injectMApplication(Pc102DashBoardPresenter instance, Application mApplication) {
    // The parameter is called mApplication, but it is stored in the field application.
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter.imageLoader")
  public static void injectMImageLoader(Pc102DashBoardPresenter instance, ImageLoader mImageLoader) {
    // Stored in the field imageLoader, as the signature above states.
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter.appManager")
  public static void injectMAppManager(Pc102DashBoardPresenter instance, AppManager mAppManager) {
    // Stored in the field appManager, as the signature above states.
    instance.appManager = mAppManager;
  }
}
