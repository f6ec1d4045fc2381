/*
 * Builds ServiceGetPresenter objects for Dagger. The constructor keeps six providers. Each get()
 * passes the model and view into the presenter's constructor, then fills mErrorHandler,
 * mApplication, mImageLoader and mAppManager through the static setters of
 * ServiceGetPresenter_MembersInjector. create and newInstance give static access to the two ways
 * of building.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.ServiceGetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceGetPresenter_Factory implements Factory<ServiceGetPresenter> {
  // Providers are kept instead of values, so nothing is fetched until get() runs.
  private final Provider<ServiceGetContract.Model> modelProvider;

  private final Provider<ServiceGetContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ServiceGetPresenter_Factory(Provider<ServiceGetContract.Model> modelProvider,
      Provider<ServiceGetContract.View> rootViewProvider,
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
  public ServiceGetPresenter get() {
    // The constructor runs first because the setters below need an existing instance. Each get()
    // builds a new presenter.
    ServiceGetPresenter instance = new ServiceGetPresenter(modelProvider.get(), rootViewProvider.get());
    // The presenter's onDestroy sets these four fields back to null, so they are set here only
    // once, at creation.
    ServiceGetPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ServiceGetPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ServiceGetPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ServiceGetPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static alternative to the constructor, taking the same six providers.
  public static ServiceGetPresenter_Factory create(
      Provider<ServiceGetContract.Model> modelProvider,
      Provider<ServiceGetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ServiceGetPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Runs only the constructor, so the four injected fields stay null until the caller sets them.
  public static ServiceGetPresenter newInstance(ServiceGetContract.Model model,
      ServiceGetContract.View rootView) {
    return new ServiceGetPresenter(model, rootView);
  }
}
