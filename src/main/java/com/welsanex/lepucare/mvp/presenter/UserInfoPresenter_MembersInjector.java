/*
 * Fills the four public @Inject fields of a built UserInfoPresenter from their providers, giving
 * updateUser the error handler and Application it needs. injectMembers takes a fresh value from
 * each provider per call and writes it through a static helper, which Dagger can also call by
 * itself. Each helper is a plain assignment because the fields are public.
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
public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  /**
   * Each provider is asked again at every injectMembers call, so sharing of instances depends on
   * the provider's own binding.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public UserInfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Error handler, application, image loader and app manager are written in that order; none
   * depends on another, so the order is not significant.
   */
  @Override
  public void injectMembers(UserInfoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the exact field this helper writes so Dagger can match them.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.UserInfoPresenter.mErrorHandler")
  public static void injectMErrorHandler(UserInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.UserInfoPresenter.mApplication")
  public static void injectMApplication(UserInfoPresenter instance, Application mApplication) {
    // This Application is the one updateUser passes to LoginUtil.saveUser.
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.UserInfoPresenter.mImageLoader")
  public static void injectMImageLoader(UserInfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.UserInfoPresenter.mAppManager")
  public static void injectMAppManager(UserInfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
