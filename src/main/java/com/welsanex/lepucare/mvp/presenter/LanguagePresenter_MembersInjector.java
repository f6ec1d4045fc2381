/*
 * Dagger members injector that fills the four public injected fields of a LanguagePresenter after
 * construction. injectMembers calls each stored provider once and passes the value to the static
 * setter for that field. The static setters can also be used on their own to set a single field.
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
public final class LanguagePresenter_MembersInjector
    implements MembersInjector<LanguagePresenter> {
  /**
   * One provider per injected field, kept from construction and read only inside injectMembers, so
   * values are fetched at injection time.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LanguagePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Sets error handler, application, image loader and app manager in that order with one provider
   * call each. Values already in the fields are overwritten, and running it again re-reads the
   * providers.
   */
  @Override
  public void injectMembers(LanguagePresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain assignment with no null check; the other three setters below work the same way.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LanguagePresenter.mErrorHandler")
  public static void injectErrorHandler(LanguagePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LanguagePresenter.mApplication")
  public static void injectApplication(LanguagePresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LanguagePresenter.mImageLoader")
  public static void injectImageLoader(LanguagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.LanguagePresenter.mAppManager")
  public static void injectAppManager(LanguagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
