/*
 * Builds BodyFatScaleUserInfoPresenter objects for injection. create wraps six providers, get asks
 * each of them once per call, and newInstance is the only place the constructor is called. The
 * presenter is constructed before any field is set, so its constructor sees only the model and
 * view while the other four fields are still unset.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserInfoContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for the activity-scoped BodyFatScaleUserInfoPresenter. The presenter is built from the model and view
 * providers and then receives its four injected fields from the given providers.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatScaleUserInfoPresenter_Factory implements Factory<BodyFatScaleUserInfoPresenter> {
  /**
   * Providers are stored, not resolved, so nothing is fetched until get runs, and every get calls
   * each provider again.
   */
  private final Provider<BodyFatScaleUserInfoContract.Model> modelProvider;

  private final Provider<BodyFatScaleUserInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BodyFatScaleUserInfoPresenter_Factory(Provider<BodyFatScaleUserInfoContract.Model> modelProvider,
      Provider<BodyFatScaleUserInfoContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public BodyFatScaleUserInfoPresenter get() {
    // Nothing is cached here, so every call returns a new presenter and keeping one per activity
    // is up to whoever holds this factory.
    BodyFatScaleUserInfoPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The fields are written directly rather than through a members injector, so these four
    // presenter fields must be reachable from this package; none of the writes depends on another.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Same as the constructor; the argument order (model, view, error handler, application, image
   * loader, app manager) must stay aligned with it.
   */
  public static BodyFatScaleUserInfoPresenter_Factory create(
      Provider<BodyFatScaleUserInfoContract.Model> modelProvider,
      Provider<BodyFatScaleUserInfoContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BodyFatScaleUserInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs the presenter without field injection, so a caller using this directly must set the
   * four fields itself.
   */
  public static BodyFatScaleUserInfoPresenter newInstance(BodyFatScaleUserInfoContract.Model model,
      BodyFatScaleUserInfoContract.View rootView) {
    return new BodyFatScaleUserInfoPresenter(model, rootView);
  }
}
