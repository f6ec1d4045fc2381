/*
 * Fills the four public @Inject fields of a SleepPresenter once it has been constructed.
 * injectMembers takes one value from each provider and assigns it through the matching static
 * helper, which writes the field directly; this works only because the fields are public. The
 * helpers can also be called on their own to set a single field.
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
public final class SleepPresenter_MembersInjector implements MembersInjector<SleepPresenter> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SleepPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(SleepPresenter instance) {
    // The fields are set in a fixed order, starting with the error handler. Each provider's get()
    // runs once per call, so injecting the same presenter twice fetches fresh values from every
    // provider.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation records the field that this helper writes.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SleepPresenter.mErrorHandler")
  public static void injectMErrorHandler(SleepPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SleepPresenter.mApplication")
  public static void injectMApplication(SleepPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SleepPresenter.mImageLoader")
  public static void injectMImageLoader(SleepPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SleepPresenter.mAppManager")
  public static void injectMAppManager(SleepPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
