/*
 * Fills the four @Inject fields of a constructed ShakeSetPresenter. injectMembers takes one value
 * from each stored provider and hands it to the matching static setter, which writes the public
 * field directly. The static setters can also be called on their own with a value already in hand,
 * bypassing the providers.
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
public final class ShakeSetPresenter_MembersInjector
    implements MembersInjector<ShakeSetPresenter> {
  /**
   * Assignment runs in a fixed order, error handler first and app manager last, with each provider
   * queried once per call. onDestroy later sets all four fields back to null, so a presenter used
   * after destruction has no helpers unless injected again.
   */
  @Override
  public void injectMembers(ShakeSetPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers for the injector's lifetime; nothing is read from them until injectMembers
   * runs.
   */
  public ShakeSetPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The annotation names the target field by its qualified name, tying this setter to
   * ShakeSetPresenter.mErrorHandler.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter.mErrorHandler")
  public static void injectErrorHandler(ShakeSetPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter.mApplication")
  public static void injectApplication(ShakeSetPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter.mImageLoader")
  public static void injectImageLoader(ShakeSetPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter.mAppManager")
  public static void injectAppManager(ShakeSetPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
