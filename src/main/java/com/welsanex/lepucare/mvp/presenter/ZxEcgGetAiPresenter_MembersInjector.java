/*
 * Writes the four injected fields of an already constructed ZxEcgGetAiPresenter: the error
 * handler, application, image loader and app manager. injectMembers pulls one value from each
 * provider and routes it through a static setter that assigns the public field directly. Both
 * requestAiAnalysis and loadEcgList pass mErrorHandler to their subscribers, so if this has not
 * run before either request, they receive a null handler.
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
public final class ZxEcgGetAiPresenter_MembersInjector implements MembersInjector<ZxEcgGetAiPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ZxEcgGetAiPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(ZxEcgGetAiPresenter instance) {
    // Each field gets one provider call, in the order the fields are declared; calling
    // injectMembers again overwrites all four.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The signature string names the field this setter assigns. Injecting a single field this way
   * leaves the other three unchanged.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter.mErrorHandler")
  public static void injectErrorHandler(ZxEcgGetAiPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter.mApplication")
  public static void injectApplication(ZxEcgGetAiPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter.mImageLoader")
  public static void injectImageLoader(ZxEcgGetAiPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter.mAppManager")
  public static void injectAppManager(ZxEcgGetAiPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
