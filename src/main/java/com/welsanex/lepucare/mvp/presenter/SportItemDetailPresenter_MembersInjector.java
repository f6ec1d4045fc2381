/*
 * Fills the injected fields of a SportItemDetailPresenter once it has been constructed.
 * injectMembers takes one value from each of the four providers and hands it to a static setter,
 * which writes it straight into the matching presenter field. The static setters can also be
 * called on their own with a ready value. Each InjectedFieldSignature annotation names the field
 * its setter writes.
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
public final class SportItemDetailPresenter_MembersInjector implements MembersInjector<SportItemDetailPresenter> {
  @Override
  public void injectMembers(SportItemDetailPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; no provider is queried until injectMembers runs.
   */
  public SportItemDetailPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The field is assigned directly, so it must be visible from this package and must not be final.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter.mErrorHandler")
  public static void injectErrorHandler(SportItemDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter.mAppManager")
  public static void injectAppManager(SportItemDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter.mImageLoader")
  public static void injectImageLoader(SportItemDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter.mApplication")
  public static void injectApplication(SportItemDetailPresenter instance,
      Application application) {
    instance.mApplication = application;
  }
}
