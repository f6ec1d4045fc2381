/*
 * Fills the four @Inject fields of an already constructed ZxEcgDetailPresenter: the error handler,
 * application, image loader and app manager. injectMembers takes one value from each provider and
 * hands it to a matching static setter, which writes the public field directly. The setters can
 * also be called one at a time. The constructor sets none of these fields, so if injectMembers has
 * not run, uploadEcgRecord passes a null handler to its error subscriber.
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

@DaggerGenerated
@QualifierMetadata
public final class ZxEcgDetailPresenter_MembersInjector implements MembersInjector<ZxEcgDetailPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ZxEcgDetailPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(ZxEcgDetailPresenter instance) {
    // The fields are set in declaration order, and each provider is asked once per call, so a
    // second injectMembers replaces all four fields.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; calling it alone changes only the
   * error handler.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter.mErrorHandler")
  public static void injectErrorHandler(ZxEcgDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter.mApplication")
  public static void injectApplication(ZxEcgDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter.mImageLoader")
  public static void injectImageLoader(ZxEcgDetailPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter.mAppManager")
  public static void injectAppManager(ZxEcgDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
