/*
 * Fills four injected fields of an existing Pc102SettingPresenter. injectMembers reads one value
 * from each provider and hands it to the matching static setter. Each setter writes one public
 * field directly and can be called alone, and its @InjectedFieldSignature names the field it
 * targets. Until injectMembers runs, the error handler, Application, ImageLoader and AppManager
 * fields of a freshly constructed presenter stay null.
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
public final class Pc102SettingPresenter_MembersInjector implements MembersInjector<Pc102SettingPresenter> {
  // Providers are kept rather than values, so each injectMembers call reads fresh values from
  // them.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public Pc102SettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(Pc102SettingPresenter instance) {
    // Order is error handler, Application, ImageLoader, AppManager, with one get() per provider
    // per call. A setter called alone sets only its own field.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter.mErrorHandler")
  public static void injectMErrorHandler(Pc102SettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter.mApplication")
  public static void injectMApplication(Pc102SettingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter.mImageLoader")
  public static void injectMImageLoader(Pc102SettingPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc102SettingPresenter.mAppManager")
  public static void injectMAppManager(Pc102SettingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
