/*
 * Sets the four injectable fields of a ConnectER1ActivityPresenter that already exists.
 * injectMembers resolves each provider once and passes the value to a public static setter.
 * ConnectER1ActivityPresenter_Factory calls those same setters directly after construction, so
 * both paths write the fields the same way.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectER1ActivityPresenter_MembersInjector implements MembersInjector<ConnectER1ActivityPresenter> {
  /**
   * Kept as providers so values are fetched at injection time, not when this injector is built.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public ConnectER1ActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Same as the constructor; the argument order (error handler, application, image loader, app
   * manager) must line up with it.
   */
  public static MembersInjector<ConnectER1ActivityPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConnectER1ActivityPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each call fetches new values and overwrites the old ones; a null from a provider is stored
   * without a check.
   */
  @Override
  public void injectMembers(ConnectER1ActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation string gives the qualified field this setter writes and should follow the field
   * if it is renamed; the plain assignment works because the presenter field is public.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter.mErrorHandler")
  public static void injectMErrorHandler(ConnectER1ActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter.mApplication")
  public static void injectMApplication(ConnectER1ActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter.mImageLoader")
  public static void injectMImageLoader(ConnectER1ActivityPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * This is the last of the four writes; no write depends on another, so their order affects no
   * field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter.mAppManager")
  public static void injectMAppManager(ConnectER1ActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
