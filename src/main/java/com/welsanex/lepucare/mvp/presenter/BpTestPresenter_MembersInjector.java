/*
 * Sets the four public field-injected dependencies of a BpTestPresenter after construction. The
 * providers are stored once. injectMembers reads each one and passes the value to a static setter
 * that writes the field of the same name. The setters can also be called alone to set just one
 * field.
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
public final class BpTestPresenter_MembersInjector implements MembersInjector<BpTestPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public BpTestPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BpTestPresenter instance) {
    // Fixed order: error handler, app manager, image loader, application. Each provider is read
    // again on every call, and any value already in a field is overwritten.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns straight to the public field. The presenter's onDestroy later sets it back to null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpTestPresenter.mErrorHandler")
  public static void injectMErrorHandler(BpTestPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpTestPresenter.mAppManager")
  public static void injectMAppManager(BpTestPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpTestPresenter.mImageLoader")
  public static void injectMImageLoader(BpTestPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpTestPresenter.mApplication")
  public static void injectMApplication(BpTestPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
