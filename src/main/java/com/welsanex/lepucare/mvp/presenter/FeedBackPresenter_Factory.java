/*
 * Builds FeedBackPresenter objects for injection from six providers. get passes the model and view
 * to the presenter's two-argument constructor through newInstance. It then writes the error
 * handler, application, image loader and app manager straight into the presenter's fields, so
 * those fields must be accessible from this package.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.FeedBackContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for the activity-scoped FeedBackPresenter. The presenter is built with its no-argument constructor
 * and then receives its four injected fields from the given providers.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  /**
   * Resolved only inside get, so constructing or creating the factory fetches nothing.
   */
  private final Provider<FeedBackContract.Model> modelProvider;

  private final Provider<FeedBackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FeedBackPresenter_Factory(Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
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
  public FeedBackPresenter get() {
    // Construction comes before the field writes, so the constructor must not rely on any of the
    // four fields.
    FeedBackPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Values are stored exactly as the providers return them, with no null check.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // Returns a new presenter per call; the factory itself holds no instance.
    return instance;
  }

  /**
   * Static twin of the constructor; its six arguments must keep the constructor's order.
   */
  public static FeedBackPresenter_Factory create(Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FeedBackPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection entirely, so a presenter built here alone has none of the four fields
   * set.
   */
  public static FeedBackPresenter newInstance(FeedBackContract.Model model,
      FeedBackContract.View rootView) {
    return new FeedBackPresenter(model, rootView);
  }
}
