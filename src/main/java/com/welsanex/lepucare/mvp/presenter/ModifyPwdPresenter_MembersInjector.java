/*
 * Fills the four injectable fields of an existing ModifyPwdPresenter. injectMembers resolves each
 * provider once and passes the value to a static setter. ModifyPwdPresenter_Factory calls these
 * setters directly after construction, so both routes share one definition per field.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPwdPresenter_MembersInjector implements MembersInjector<ModifyPwdPresenter> {
  /**
   * Providers are resolved only inside injectMembers, not when the injector is built.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public ModifyPwdPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<ModifyPwdPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ModifyPwdPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Overwrites any current values; the error handler set here is the one modifyPassword later
   * hands to its subscriber.
   */
  @Override
  public void injectMembers(ModifyPwdPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation string names the real field, mErrorHandler, although the setter drops the m;
   * keep the string in step with the field. No null check is made.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter.mErrorHandler")
  public static void injectErrorHandler(ModifyPwdPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter.mApplication")
  public static void injectApplication(ModifyPwdPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter.mImageLoader")
  public static void injectImageLoader(ModifyPwdPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * This assignment relies on the presenter's mAppManager being public, as it is declared.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter.mAppManager")
  public static void injectAppManager(ModifyPwdPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
