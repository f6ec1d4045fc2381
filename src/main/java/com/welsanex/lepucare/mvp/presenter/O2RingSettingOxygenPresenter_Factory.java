/*
 * Builds O2RingSettingOxygenPresenter objects for Dagger. The constructor keeps six providers.
 * Each get() call feeds the model and view into the presenter's constructor, then fetches the
 * other four dependencies and writes them into the presenter's public fields through the static
 * setters of O2RingSettingOxygenPresenter_MembersInjector. The static create and newInstance
 * methods offer the same two ways of building without holding a factory object.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.O2RingSettingOxygenContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class O2RingSettingOxygenPresenter_Factory implements Factory<O2RingSettingOxygenPresenter> {
  // Providers are kept instead of values, so no dependency is fetched until get() runs.
  private final Provider<O2RingSettingOxygenContract.Model> modelProvider;

  private final Provider<O2RingSettingOxygenContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Only stores the providers; nothing is fetched here, so a provider that fails shows up only on
  // a later get() call.
  public O2RingSettingOxygenPresenter_Factory(Provider<O2RingSettingOxygenContract.Model> modelProvider,
      Provider<O2RingSettingOxygenContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public O2RingSettingOxygenPresenter get() {
    // The constructor must run first because the four setters below need an existing instance. The
    // presenter is complete only after all four have run.
    O2RingSettingOxygenPresenter instance = new O2RingSettingOxygenPresenter(modelProvider.get(), rootViewProvider.get());
    // Each get() asks every provider again and builds a new presenter, so two calls give two
    // separate presenter objects.
    O2RingSettingOxygenPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    O2RingSettingOxygenPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    O2RingSettingOxygenPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    O2RingSettingOxygenPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static alternative to the constructor; it wraps the same six providers in a new factory.
  public static O2RingSettingOxygenPresenter_Factory create(
      Provider<O2RingSettingOxygenContract.Model> modelProvider,
      Provider<O2RingSettingOxygenContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new O2RingSettingOxygenPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Runs only the constructor, so mErrorHandler, mApplication, mImageLoader and mAppManager stay
  // null until the caller sets them.
  public static O2RingSettingOxygenPresenter newInstance(
      O2RingSettingOxygenContract.Model model, O2RingSettingOxygenContract.View rootView) {
    return new O2RingSettingOxygenPresenter(model, rootView);
  }
}
