/*
 * Fills the four public framework fields of a DiscoveryPresenter: error handler, Application,
 * image loader and app manager. It uses providers it holds from construction. injectMembers takes
 * one value from each provider at call time and hands it to the matching static setter, in that
 * fixed order. Each static setter can also be called on its own to set a single field, and it
 * overwrites whatever the field held before.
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class DiscoveryPresenter_MembersInjector implements MembersInjector<DiscoveryPresenter> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks each provider again.
   * Whether that yields a shared or a fresh object depends on how the provider is bound.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DiscoveryPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Expects an already constructed presenter and leaves its model and view alone. Calling it twice
   * replaces all four fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(DiscoveryPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the exact presenter field written below, so renaming that field means
   * changing both the string and the assignment.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter.mErrorHandler")
  public static void injectMErrorHandler(DiscoveryPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter.mApplication")
  public static void injectMApplication(DiscoveryPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter.mImageLoader")
  public static void injectMImageLoader(DiscoveryPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter.mAppManager")
  public static void injectMAppManager(DiscoveryPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
