/*
 * Sets the four injected fields of a Pc60fwSettingPresenter after construction, acting as a Dagger
 * MembersInjector. One Provider per dependency is stored when the injector is built. injectMembers
 * asks each provider for a value and routes it through a static setter that assigns the presenter
 * field directly. Three setters keep m-prefixed names, while the fields they write drop the
 * prefix: appManager, application and imageLoader. The error-handler setter writes mErrorHandler.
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
public final class Pc60fwSettingPresenter_MembersInjector implements MembersInjector<Pc60fwSettingPresenter> {
  /**
   * Providers rather than values are kept, so lookups wait until injectMembers runs and may differ
   * between calls if the providers return different objects.
   */
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public Pc60fwSettingPresenter_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<Pc60fwSettingPresenter> create(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new Pc60fwSettingPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(Pc60fwSettingPresenter instance) {
    // Each call queries all four providers in this order. A null instance throws
    // NullPointerException in the first setter, after the AppManager provider has already run.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.appManager")
  public static void injectMAppManager(Pc60fwSettingPresenter instance,
      AppManager mAppManager) {
    // Writes the unprefixed appManager field, not mAppManager.
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.application")
  public static void injectMApplication(Pc60fwSettingPresenter instance,
      Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.mErrorHandler")
  public static void injectErrorHandler(Pc60fwSettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.imageLoader")
  public static void injectMImageLoader(Pc60fwSettingPresenter instance,
      ImageLoader mImageLoader) {
    // Writes imageLoader, the unprefixed field, despite the setter's name.
    instance.imageLoader = mImageLoader;
  }
}
