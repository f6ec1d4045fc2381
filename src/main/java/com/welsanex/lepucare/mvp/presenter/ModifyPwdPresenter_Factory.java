/*
 * Builds ModifyPwdPresenter for injection. get creates it through newInstance with the model and
 * view, then sets its four fields through the static setters of
 * ModifyPwdPresenter_MembersInjector. The presenter's modifyPassword hands mErrorHandler to its
 * subscriber, so a presenter made through newInstance alone is not ready for that call.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPwdPresenter_Factory implements Factory<ModifyPwdPresenter> {
  /**
   * Stored unresolved; get asks each provider once per presenter, and creating the factory fetches
   * nothing.
   */
  private final Provider<ModifyPwdContract.Model> modelProvider;
  private final Provider<ModifyPwdContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public ModifyPwdPresenter_Factory(Provider<ModifyPwdContract.Model> modelProvider,
      Provider<ModifyPwdContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static ModifyPwdPresenter_Factory create(Provider<ModifyPwdContract.Model> modelProvider,
      Provider<ModifyPwdContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ModifyPwdPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only, with the four fields left unset.
   */
  public static ModifyPwdPresenter newInstance(ModifyPwdContract.Model model, ModifyPwdContract.View rootView) {
    return new ModifyPwdPresenter(model, rootView);
  }

  @Override
  public ModifyPwdPresenter get() {
    // Constructor first and field writes after, so the constructor cannot use any injected field.
    ModifyPwdPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Uses the injector's injectErrorHandler-style names, which must stay in step with
    // ModifyPwdPresenter_MembersInjector or these calls stop compiling.
    ModifyPwdPresenter_MembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    ModifyPwdPresenter_MembersInjector.injectApplication(instance, mApplicationProvider.get());
    ModifyPwdPresenter_MembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    ModifyPwdPresenter_MembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    // No instance is kept, so each call returns a new presenter.
    return instance;
  }
}
