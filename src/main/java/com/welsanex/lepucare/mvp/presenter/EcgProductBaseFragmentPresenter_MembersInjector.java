/*
 * Fills the four public framework fields of an EcgProductBaseFragmentPresenter (error handler,
 * Application, image loader and app manager) from providers held since construction. injectMembers
 * takes one value from each provider at call time and hands it to the matching static setter, in
 * that order. The static setters can be called alone to set a single field, and each overwrites
 * what the field held.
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
public final class EcgProductBaseFragmentPresenter_MembersInjector implements MembersInjector<EcgProductBaseFragmentPresenter> {
  /**
   * Holding providers instead of values means every injectMembers call asks each provider again.
   * Whether the object is shared or fresh depends on the provider's binding.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EcgProductBaseFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Expects a presenter that is already constructed and does not touch its model or view. A second
   * call replaces all four fields.
   */
  @Override
  public void injectMembers(EcgProductBaseFragmentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation string names the exact field written below, so renaming the presenter field
   * requires updating both the string and the assignment.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter.mErrorHandler")
  public static void injectMErrorHandler(EcgProductBaseFragmentPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter.mApplication")
  public static void injectMApplication(EcgProductBaseFragmentPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter.mImageLoader")
  public static void injectMImageLoader(EcgProductBaseFragmentPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter.mAppManager")
  public static void injectMAppManager(EcgProductBaseFragmentPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
