/*
 * Fills the four @Inject fields of ForgetPwdPresenter after it is built. injectMembers takes one
 * value from each provider and writes it through a static setter for that field. The static
 * setters let a component assign a single field on its own, and each signature annotation records
 * which field it targets. Since onDestroy nulls these same fields, injection has to happen before
 * resetPwd or sendVeriCode pass mErrorHandler to their subscribers.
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
public final class ForgetPwdPresenter_MembersInjector implements MembersInjector<ForgetPwdPresenter> {
  // Each provider is read once per injectMembers call.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgetPwdPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    // Fields are set in declaration order: error handler, app manager, image loader, then
    // application.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter.mErrorHandler")
  public static void injectMErrorHandler(ForgetPwdPresenter instance, RxErrorHandler mErrorHandler) {
    // The write is direct because the field is public and this class shares the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter.mAppManager")
  public static void injectMAppManager(ForgetPwdPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter.mImageLoader")
  public static void injectMImageLoader(ForgetPwdPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter.mApplication")
  public static void injectMApplication(ForgetPwdPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
