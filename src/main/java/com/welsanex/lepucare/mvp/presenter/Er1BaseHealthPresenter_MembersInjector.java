/*
 * Fills the four injectable framework fields of an Er1BaseHealthPresenter after construction.
 * injectMembers reads one value from each held provider and passes it to the matching static
 * setter, which assigns the presenter field directly. Er1BaseHealthPresenter_Factory.create calls
 * these static setters itself, so renaming one means changing that factory as well.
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
public final class Er1BaseHealthPresenter_MembersInjector implements MembersInjector<Er1BaseHealthPresenter> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each of them again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1BaseHealthPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(Er1BaseHealthPresenter instance) {
    // The setter names drop the m prefix, but each one still writes the m-prefixed field named in
    // its annotation. The four calls are independent of each other.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the exact field that this setter writes. The field is public on the
   * presenter, which lets the assignment reach it directly.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter.mErrorHandler")
  public static void injectErrorHandler(Er1BaseHealthPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter.mAppManager")
  public static void injectAppManager(Er1BaseHealthPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter.mImageLoader")
  public static void injectImageLoader(Er1BaseHealthPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter.mApplication")
  public static void injectApplication(Er1BaseHealthPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
