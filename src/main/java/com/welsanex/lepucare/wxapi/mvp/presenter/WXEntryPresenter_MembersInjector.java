/*
 * Fills the four injected fields of an already constructed WXEntryPresenter. injectMembers calls
 * get on each provider once per injection and hands the value to the matching static method, in
 * the order error handler, application, image loader, app manager. Each static method simply
 * assigns the public field of the same name.
 */
package com.welsanex.lepucare.wxapi.mvp.presenter;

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
public final class WXEntryPresenter_MembersInjector implements MembersInjector<WXEntryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are only stored here and are not queried until injectMembers runs, so creating
   * the injector creates none of the injected objects.
   */
  public WXEntryPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Every call asks each provider anew, so whether two presenters share an object depends on how
   * each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(WXEntryPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The signature names the field it fills; renaming or moving mErrorHandler in WXEntryPresenter
   * requires this string and the assignment to change with it.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter.mErrorHandler")
  public static void injectMErrorHandler(WXEntryPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter.mApplication")
  public static void injectMApplication(WXEntryPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter.mImageLoader")
  public static void injectMImageLoader(WXEntryPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter.mAppManager")
  public static void injectMAppManager(WXEntryPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
