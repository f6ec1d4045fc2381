/*
 * Sets the three public field-injected dependencies of a BpTrendChartPresenter after it is built.
 * This presenter has no error handler field, so only the app manager, image loader and application
 * providers are kept. Each is read in injectMembers and written by its own static setter.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BpTrendChartPresenter_MembersInjector implements MembersInjector<BpTrendChartPresenter> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public BpTrendChartPresenter_MembersInjector(Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BpTrendChartPresenter instance) {
    // Fixed order: app manager, image loader, application. Each call overwrites whatever the
    // fields held before.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the public field directly, and onDestroy later clears it to null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter.mAppManager")
  public static void injectMAppManager(BpTrendChartPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter.mImageLoader")
  public static void injectMImageLoader(BpTrendChartPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter.mApplication")
  public static void injectMApplication(BpTrendChartPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
