/*
 * Fills the four public @Inject fields of an Er1InfoPresenter after construction. injectMembers
 * reads each stored provider once and passes the value to the matching static setter.
 * Er1InfoPresenter_Factory.create calls the same static setters, so both construction paths assign
 * the fields the same way.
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
public final class Er1InfoPresenter_MembersInjector implements MembersInjector<Er1InfoPresenter> {
  // The providers are fixed at construction and kept final; values are fetched from them only when
  // injectMembers runs.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1InfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(Er1InfoPresenter instance) {
    // mErrorHandler must be set before firmwareUpgradeVerification runs, because the request hands
    // it to its ErrorHandleSubscriber; the presenter's own methods read the other three fields
    // only to clear them in onDestroy.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns the field directly with no null check, so a null value from the provider is stored as
  // is.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter.mErrorHandler")
  public static void injectMErrorHandler(Er1InfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter.mAppManager")
  public static void injectMAppManager(Er1InfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter.mImageLoader")
  public static void injectMImageLoader(Er1InfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter.mApplication")
  public static void injectMApplication(Er1InfoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
