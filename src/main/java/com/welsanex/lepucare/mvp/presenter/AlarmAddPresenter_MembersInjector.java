/*
 * Sets the four @Inject fields of an AlarmAddPresenter that is already constructed: the error
 * handler, the Application, the image loader and the app manager. Each value comes from its own
 * provider, read when injectMembers runs. It is written straight into the public field through a
 * static helper, which can also be called on its own.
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
public final class AlarmAddPresenter_MembersInjector implements MembersInjector<AlarmAddPresenter> {
  // Providers are held instead of values, so each injectMembers call gets whatever the provider
  // returns at that moment.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AlarmAddPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(AlarmAddPresenter instance) {
    // Each provider's get() runs once per injection, in this order. If a provider throws, the
    // fields after it stay unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // The signature string names AlarmAddPresenter.mErrorHandler as the target for Dagger. The
  // helper is a plain assignment with no null check, so passing null clears the field.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter.mErrorHandler")
  public static void injectMErrorHandler(AlarmAddPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter.mApplication")
  public static void injectMApplication(AlarmAddPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter.mImageLoader")
  public static void injectMImageLoader(AlarmAddPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter.mAppManager")
  public static void injectMAppManager(AlarmAddPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
