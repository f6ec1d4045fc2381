/*
 * Dagger field injector for BodyFatRecentChangePresenter. injectMembers pulls one value from each
 * of the four providers and assigns it to the matching public field through the static inject
 * methods. It runs after construction, so the fields are null inside the constructor, and
 * onDestroy sets them back to null later. The static methods also let a generated component set
 * one field on its own.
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
public final class BodyFatRecentChangePresenter_MembersInjector implements MembersInjector<BodyFatRecentChangePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BodyFatRecentChangePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(BodyFatRecentChangePresenter instance) {
    // The four assignments do not depend on one another, so their order carries no meaning; each
    // provider is asked again on every call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // The annotation names, fully qualified, the field this method writes.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter.mErrorHandler")
  public static void injectMErrorHandler(BodyFatRecentChangePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter.mApplication")
  public static void injectMApplication(BodyFatRecentChangePresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter.mImageLoader")
  public static void injectMImageLoader(BodyFatRecentChangePresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter.mAppManager")
  public static void injectMAppManager(BodyFatRecentChangePresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
