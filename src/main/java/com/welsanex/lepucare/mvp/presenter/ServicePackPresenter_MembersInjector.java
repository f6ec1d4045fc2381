/*
 * Sets the four @Inject fields of an already built ServicePackPresenter. injectMembers pulls one
 * value from each stored provider and writes it through the matching static method, which assigns
 * the public field directly. Values are fetched at injection time, so the presenter gets whatever
 * each provider yields at that moment.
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
public final class ServicePackPresenter_MembersInjector
    implements MembersInjector<ServicePackPresenter> {
  /**
   * Fields are assigned in a fixed order, error handler first and app manager last. Each
   * provider's get() is called once per injectMembers call.
   */
  @Override
  public void injectMembers(ServicePackPresenter instance) {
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
   * Public, unlike the factory's private constructor, so a caller builds the injector directly
   * from the four providers.
   */
  public ServicePackPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The annotation string is the fully qualified name of the field this method writes,
   * mErrorHandler in ServicePackPresenter.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ServicePackPresenter.mErrorHandler")
  public static void injectErrorHandler(ServicePackPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ServicePackPresenter.mApplication")
  public static void injectApplication(ServicePackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ServicePackPresenter.mImageLoader")
  public static void injectImageLoader(ServicePackPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ServicePackPresenter.mAppManager")
  public static void injectAppManager(ServicePackPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
