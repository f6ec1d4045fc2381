/*
 * Sets the four injectable fields of an Er1EcgListPresenter after it has been constructed.
 * injectMembers reads one value from each stored provider and hands it to a static setter that
 * assigns one presenter field directly. Unlike the other presenters here, the target fields are
 * named errorHandler, appManager, imageLoader and application without the m prefix.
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
public final class Er1EcgListPresenter_MembersInjector implements MembersInjector<Er1EcgListPresenter> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each of them again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1EcgListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(Er1EcgListPresenter instance) {
    // Each call writes a different field, so their order has no effect on the result.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation names the exact field that the setter writes. That field has to be visible to
   * this class for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter.errorHandler")
  public static void injectErrorHandler(Er1EcgListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter.appManager")
  public static void injectAppManager(Er1EcgListPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter.imageLoader")
  public static void injectImageLoader(Er1EcgListPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter.application")
  public static void injectApplication(Er1EcgListPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }
}
