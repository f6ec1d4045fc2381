/*
 * Fills the four @Inject fields of a constructed BabyO2DashboardPresenter: the error handler, the
 * application, the image loader and the app manager. injectMembers reads one value from each
 * provider and hands it to a public static setter that assigns the field directly. Like the
 * AllFhrListPresenter and AllTempListPresenter injectors, it writes errorHandler, application,
 * imageLoader and appManager without the m prefix. Its own provider fields do carry that prefix.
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
public final class BabyO2DashboardPresenter_MembersInjector implements MembersInjector<BabyO2DashboardPresenter> {
  // Providers are kept so each dependency is resolved when injection happens, not when the
  // injector is built.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BabyO2DashboardPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(BabyO2DashboardPresenter instance) {
    // Each provider is read once, in this order. An exception from a provider leaves the later
    // fields unwritten.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // Marks BabyO2DashboardPresenter.errorHandler as the target for Dagger. The value is stored as
  // given, null included.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter.errorHandler")
  public static void injectErrorHandler(BabyO2DashboardPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter.application")
  public static void injectApplication(BabyO2DashboardPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter.imageLoader")
  public static void injectImageLoader(BabyO2DashboardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2DashboardPresenter.appManager")
  public static void injectAppManager(BabyO2DashboardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
