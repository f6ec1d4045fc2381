/*
 * Sets the four public injected fields of a BleBfsBindJPresenter after construction. The Provider
 * instances are stored up front. injectMembers resolves each one and hands the value to a static
 * setter, which writes the matching m-prefixed field. The setters are static, so a single field
 * can also be set without a full injectMembers pass.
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
public final class BleBfsBindJPresenter_MembersInjector implements MembersInjector<BleBfsBindJPresenter> {
  /**
   * The providers are held unresolved; get() is called on them only inside injectMembers.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BleBfsBindJPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same as calling the constructor, with the arguments kept in the same order.
   */
  public static MembersInjector<BleBfsBindJPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BleBfsBindJPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Resolves each provider once, in the order error handler, application, image loader, app
   * manager. An exception from one provider stops the sequence, leaving later fields untouched.
   */
  @Override
  public void injectMembers(BleBfsBindJPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes mErrorHandler directly; any value, including null, is stored unchanged.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter.mErrorHandler")
  public static void setErrorHandler(BleBfsBindJPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter.mApplication")
  public static void setApplication(BleBfsBindJPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter.mImageLoader")
  public static void setImageLoader(BleBfsBindJPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter.mAppManager")
  public static void setAppManager(BleBfsBindJPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
