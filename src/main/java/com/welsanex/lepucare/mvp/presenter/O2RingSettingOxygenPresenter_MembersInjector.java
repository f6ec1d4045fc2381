/*
 * Fills the four @Inject fields of an existing O2RingSettingOxygenPresenter. injectMembers asks
 * each stored provider for a value and passes it to the matching static setter, which assigns the
 * field directly. O2RingSettingOxygenPresenter_Factory calls the same static setters right after
 * it builds the presenter, so both paths set the fields the same way.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class O2RingSettingOxygenPresenter_MembersInjector implements MembersInjector<O2RingSettingOxygenPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores the providers without calling them; values are fetched only when injectMembers runs.
  public O2RingSettingOxygenPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<O2RingSettingOxygenPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new O2RingSettingOxygenPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Sets the fields in a fixed order: error handler, application, image loader, app manager.
  // Calling it again on the same presenter replaces all four with whatever the providers return at
  // that time.
  @Override
  public void injectMembers(O2RingSettingOxygenPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // The setters do no checks, so a null argument leaves the field null. They are public and static
  // so the factory can reuse them without an injector instance.
  public static void injectMErrorHandler(O2RingSettingOxygenPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(O2RingSettingOxygenPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(O2RingSettingOxygenPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(O2RingSettingOxygenPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
