/*
 * Fills the four injected fields of a BirthdaySetPresenter once the presenter already exists. The
 * constructor, or create(), stores one Provider per dependency. injectMembers then asks each
 * provider for a value and passes it to a static setter, which assigns the matching field. The
 * setters can also be called alone, to set one field at a time.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class BirthdaySetPresenter_MembersInjector implements MembersInjector<BirthdaySetPresenter> {
  /**
   * One provider per injected field. Values are fetched from these only when injectMembers runs,
   * never at construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BirthdaySetPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor; the arguments are stored in the same order.
   */
  public static MembersInjector<BirthdaySetPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BirthdaySetPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls get() once on each provider, in this order: error handler, application, image loader,
   * app manager. If a provider throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(BirthdaySetPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns the errorHandler field directly, so that field must be visible from this package. A
   * null argument is stored as is.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter.errorHandler")
  public static void setErrorHandler(BirthdaySetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter.application")
  public static void setApplication(BirthdaySetPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter.imageLoader")
  public static void setImageLoader(BirthdaySetPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter.appManager")
  public static void setAppManager(BirthdaySetPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
