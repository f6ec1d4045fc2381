/*
 * Injects the four framework fields of a Pc80bSettingPresenter once it exists, acting as a Dagger
 * MembersInjector. Each dependency comes from its own stored Provider. injectMembers fetches the
 * four values and passes each to a static setter that assigns the presenter's field directly. The
 * setters can also be used one at a time.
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
public final class Pc80bSettingPresenter_MembersInjector implements MembersInjector<Pc80bSettingPresenter> {
  /**
   * Holding providers instead of values defers every lookup to injectMembers, so repeated calls
   * can pick up different objects if the providers supply them.
   */
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public Pc80bSettingPresenter_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<Pc80bSettingPresenter> create(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new Pc80bSettingPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(Pc80bSettingPresenter instance) {
    // The sequence is AppManager, Application, error handler, then image loader. A null instance
    // throws NullPointerException in the first setter, once the first provider has already been
    // called.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mAppManager")
  public static void injectMAppManager(Pc80bSettingPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mApplication")
  public static void injectMApplication(Pc80bSettingPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Named injectErrorHandler, without the M used by the other three setters, but it targets
   * mErrorHandler.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mErrorHandler")
  public static void injectErrorHandler(Pc80bSettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mImageLoader")
  public static void injectMImageLoader(Pc80bSettingPresenter instance,
      ImageLoader mImageLoader) {
    // A later injectMembers call overwrites this and the other three fields.
    instance.mImageLoader = mImageLoader;
  }
}
