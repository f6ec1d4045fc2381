/*
 * Fills the four public injected fields of BpmManagePresenter after construction. injectMembers
 * asks each provider for one value per call and writes them in a fixed order: error handler,
 * application, image loader, then app manager. Each static inject method writes one field
 * directly, so a caller can set a single field without the providers.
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
public final class BpmManagePresenter_MembersInjector implements MembersInjector<BpmManagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BpmManagePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each provider's get is called once per injection. A scoped provider hands back its shared
   * instance, while an unscoped one may return a fresh object each time.
   */
  @Override
  public void injectMembers(BpmManagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes the handler that every load method passes to its subscriber; without it, those
   * subscribers get null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmManagePresenter.mErrorHandler")
  public static void injectErrorHandler(BpmManagePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmManagePresenter.mApplication")
  public static void injectApplication(BpmManagePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmManagePresenter.mImageLoader")
  public static void injectImageLoader(BpmManagePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpmManagePresenter.mAppManager")
  public static void injectAppManager(BpmManagePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
