/*
 * Writes four dependencies into an existing SettingPresenter: the error handler, the application,
 * the image loader and the app manager. Each is held as a Provider. injectMembers calls get() on
 * each in turn and passes the result to a static setter that assigns the field directly. Unlike
 * the Scan presenter injector, the target fields here have no m prefix, so the parameter names and
 * the field names in the annotations differ.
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
public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // Order matters only on failure: if one provider throws, the fields after it stay null.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // The annotation text must match the field written below, so renaming errorHandler in
  // SettingPresenter requires updating this string.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SettingPresenter.errorHandler")
  public static void injectErrorHandler(SettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SettingPresenter.application")
  public static void injectApplication(SettingPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SettingPresenter.imageLoader")
  public static void injectImageLoader(SettingPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SettingPresenter.appManager")
  public static void injectAppManager(SettingPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
