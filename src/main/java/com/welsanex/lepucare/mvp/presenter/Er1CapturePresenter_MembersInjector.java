/*
 * Sets the four injectable framework fields of an Er1CapturePresenter once it exists.
 * injectMembers reads one value from each stored provider and hands it to the matching static
 * setter, which assigns one presenter field directly. The setters are public and static, so other
 * code can inject a single field without a members injector instance.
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
public final class Er1CapturePresenter_MembersInjector implements MembersInjector<Er1CapturePresenter> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again for the
   * current object.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1CapturePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(Er1CapturePresenter instance) {
    // The four calls are independent because each writes its own field and none reads another.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation records the fully qualified field that the setter writes. That field is public
   * on the presenter, so a direct assignment works from here.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter.mErrorHandler")
  public static void injectErrorHandler(Er1CapturePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter.mAppManager")
  public static void injectAppManager(Er1CapturePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter.mImageLoader")
  public static void injectImageLoader(Er1CapturePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter.mApplication")
  public static void injectApplication(Er1CapturePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
