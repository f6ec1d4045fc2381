/*
 * Fills four dependency fields of an already constructed ScanPresenter: the error handler, the
 * application, the image loader and the app manager. The constructor only stores one Provider per
 * field. injectMembers asks each provider for a value and hands it to the matching static setter.
 * The setters write the fields directly, so those fields must stay reachable from this package,
 * and a setter can also be called on its own with a value obtained elsewhere.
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
public final class ScanPresenter_MembersInjector implements MembersInjector<ScanPresenter> {
  // Supplies the RxErrorHandler for mErrorHandler; get() runs once per injectMembers call, not
  // when the injector is built.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScanPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(ScanPresenter instance) {
    // Values are fetched and assigned in declaration order; if a provider throws, the fields after
    // it stay unset.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // The annotation string must name the exact field written below, so renaming the field in
  // ScanPresenter means changing this text too.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ScanPresenter.mErrorHandler")
  public static void injectErrorHandler(ScanPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ScanPresenter.mApplication")
  public static void injectApplication(ScanPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ScanPresenter.mImageLoader")
  public static void injectImageLoader(ScanPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ScanPresenter.mAppManager")
  public static void injectAppManager(ScanPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
