/*
 * Dagger field injector for BodyFatMainPresenter. injectMembers takes one value from each of the
 * four providers and writes it into the presenter's matching public field through the static
 * inject methods. It runs after the constructor has returned, so those fields are still null
 * inside the constructor. onDestroy later sets them back to null. The static methods let a
 * generated component set a single field without building this injector.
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
public final class BodyFatMainPresenter_MembersInjector implements MembersInjector<BodyFatMainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BodyFatMainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(BodyFatMainPresenter instance) {
    // Every injectMembers call asks each provider again, so whether two presenters share an
    // instance depends on that provider's own scope.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // The annotation records, by fully qualified name, the field this method writes.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter.mErrorHandler")
  public static void injectMErrorHandler(BodyFatMainPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter.mApplication")
  public static void injectMApplication(BodyFatMainPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter.mImageLoader")
  public static void injectMImageLoader(BodyFatMainPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter.mAppManager")
  public static void injectMAppManager(BodyFatMainPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
